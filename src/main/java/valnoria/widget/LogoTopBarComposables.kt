/*
 * Holds logo top bar content as composable lambdas on a singleton object. A private lambda renders
 * LogoTopBar, a public one draws the logo image centered horizontally below a small spacer, and a
 * third public lambda renders nothing.
 */
package valnoria.widget

import valnoria.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object LogoTopBarComposables {
  private val logoTopBarLambda1: @Composable () -> Unit = {
    LogoTopBar()
  }

  // Logo shown below a small top spacing
  val logoTopBarLambda2: @Composable () -> Unit = {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
      // In the Column this square spacer acts as an 11.75dp gap above the logo.
      Spacer(Modifier.size(11.75.dp))
      // The height is fixed at 20dp and the width wraps the content; Crop keeps the aspect ratio
      // and clips whatever falls outside those bounds.
      Image(
          painter = painterResource(R.drawable.logo),
          contentDescription = stringResource(R.string.logo_description),
          modifier = Modifier.height(20.dp).wrapContentWidth(),
          contentScale = ContentScale.Crop,
      )
    }
  }

  /**
   * Draws nothing.
   */
  val logoTopBarLambda3: @Composable () -> Unit = {}
}
