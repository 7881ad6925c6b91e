/*
 * Declares an IllegalStateException subtype that carries no message or cause.
 */
package jp.valnoria.viewmodel.targetSetting

class TargetSettingBudgetRatioException : IllegalStateException()
