/*
 * Declares a memberless marker annotation kept for runtime reflection.
 */
package jp.valnoria.di

@Retention(AnnotationRetention.RUNTIME)
public annotation class JsonAdapter
