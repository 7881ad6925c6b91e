/*
 * Holds recruit footer composables: two replaceable lambdas taking a String, both empty by
 * default, and a private one rendering RecruitFooter with link clicks ignored.
 */
package valnoria.widget

import androidx.compose.runtime.Composable

object RecruitFooterComposables {
  var recruitFooterLambda1: @Composable (String) -> Unit = {}

  var recruitFooterLambda2: @Composable (String) -> Unit = {}

  private val recruitFooterLambda3: @Composable () -> Unit = {
    RecruitFooter(
        onClickLink = {},
    )
  }
}
