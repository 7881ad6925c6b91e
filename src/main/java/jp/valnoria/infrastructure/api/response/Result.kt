/*
 * Value type holding one status string, with no Moshi annotation.
 */
package jp.valnoria.infrastructure.api.response

data class Result(val status: String)
