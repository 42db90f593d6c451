/*
 * Supplies Compose pieces for the backup screens plus a biometric check. Icons are kept as
 * polylines on a 24-unit grid and drawn by LineIcon, scaled to whatever canvas size the caller
 * gives; the export row uses it for its trailing chevron. authenticate answers through a Boolean
 * callback, either at once when biometrics can't be used or later from the system prompt.
 */
package com.telriza.app.screens

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.telriza.app.ui2.titleFontFamily

// The tile and chevron tones of the rows below, on the app palette.
private val AppPalette.tileBackground get() = surface2
private val AppPalette.chevron get() = ink4

/**
 * Stateless holder; every member is either a constant path table or a function that draws from its
 * arguments.
 */
object BackupScreens {

  // Line icons drawn on a 24 x 24 grid; each inner list is one polyline.
  private val IC_BACK: List<List<Offset>> =
    listOf(listOf(Offset(15f, 5f), Offset(8f, 12f), Offset(15f, 19f)))
  private val IC_CLOSE: List<List<Offset>> = listOf(
    listOf(Offset(6f, 6f), Offset(18f, 18f)),
    listOf(Offset(18f, 6f), Offset(6f, 18f)),
  )
  private val IC_CHEV: List<List<Offset>> =
    listOf(listOf(Offset(9f, 6f), Offset(15f, 12f), Offset(9f, 18f)))
  private val IC_LIST: List<List<Offset>> = listOf(
    listOf(Offset(4f, 6f), Offset(20f, 6f)),
    listOf(Offset(4f, 12f), Offset(20f, 12f)),
    listOf(Offset(4f, 18f), Offset(14f, 18f)),
  )
  /**
   * Downward arrow over an open tray: a shaft, an arrowhead meeting the shaft's end at (12,14),
   * and a three-segment U.
   */
  private val IC_DOWN: List<List<Offset>> = listOf(
    listOf(Offset(12f, 3f), Offset(12f, 14f)),
    listOf(Offset(8f, 10f), Offset(12f, 14f), Offset(16f, 10f)),
    listOf(Offset(4f, 17f), Offset(4f, 20f), Offset(20f, 20f), Offset(20f, 17f)),
  )
  private val IC_PLUS: List<List<Offset>> = listOf(
    listOf(Offset(12f, 5f), Offset(12f, 19f)),
    listOf(Offset(5f, 12f), Offset(19f, 12f)),
  )
  private val IC_IMPORT: List<List<Offset>> = listOf(
    listOf(Offset(12f, 3f), Offset(12f, 15f)),
    listOf(Offset(7f, 10f), Offset(12f, 15f), Offset(17f, 10f)),
    listOf(Offset(5f, 21f), Offset(19f, 21f)),
  )

  /**
   * Calls onResult(false) synchronously when the context isn't a FragmentActivity or no enrolled
   * biometric is usable; otherwise the answer comes later on the main thread.
   */
  fun authenticate(context: Context, title: String, onResult: (Boolean) -> Unit) {
    val fragmentActivity = context as? FragmentActivity
    if (fragmentActivity == null || BiometricManager.from(context).canAuthenticate() !=
        BiometricManager.BIOMETRIC_SUCCESS
    ) {
      onResult(false)
      return
    }
    // Only success and error are overridden, so a rejected fingerprint or face leaves the prompt
    // open with no callback. Cancelling through the negative button arrives as an error and yields
    // false.
    val prompt = BiometricPrompt(
      fragmentActivity,
      ContextCompat.getMainExecutor(context),
      object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
          onResult(true)
        override fun onAuthenticationError(code: Int, message: CharSequence) = onResult(false)
      },
    )
    // The prompt doesn't allow device credentials, so a negative button label is required or
    // build() throws.
    prompt.authenticate(
      BiometricPrompt.PromptInfo.Builder()
        .setTitle("青囊秘笈")
        .setSubtitle(title)
        .setNegativeButtonText("取消")
        .build()
    )
  }

  @Composable
  fun PlaceholderGraphic() {
    Canvas(Modifier.size(92.dp)) {
      drawCircle(Color.White.copy(alpha = 0.12f))
    }
  }

  @Composable
  fun ColoredGlyph(color: Color, size: Dp = 21.dp) {
    Canvas(Modifier.size(size)) {
      drawCircle(color, style = Stroke(width = 1.7.dp.toPx()))
    }
  }

  // Scales the 24-unit grid paths to the requested size and strokes them.
  @Composable
  fun LineIcon(paths: List<List<Offset>>, color: Color, size: Dp = 24.dp, strokeWidth: Float = 1.7f) {
    Canvas(Modifier.size(size)) {
      // Only the width is read, so a non-square size would stretch nothing but shift paths
      // off-centre. At 21.dp on a density of 2 the width is 42px, giving a scale of 1.75: grid
      // point (15,12) lands at (26.25,21), and a 1.7 stroke becomes about 2.98px.
      val scale = this.size.width / 24f
      // zipWithNext draws one segment per adjacent pair, so an n-point path gives n-1 lines and a
      // single-point path draws nothing.
      paths.forEach { path ->
        path.zipWithNext { start, end ->
          drawLine(color, start * scale, end * scale, strokeWidth = strokeWidth * scale, cap = StrokeCap.Round)
        }
      }
    }
  }

  @Composable
  fun AccentGlyph(color: Color) {
    Canvas(Modifier.size(21.dp)) {
      // A quarter of the smaller side as radius gives a filled dot half the box wide: 5.25.dp at
      // the 21.dp size.
      drawCircle(color, radius = this.size.minDimension / 4f)
    }
  }

  @Composable
  fun ExportToPhoneRow(icon: @Composable () -> Unit, onClick: () -> Unit) {
    Row(
      Modifier
        .fillMaxWidth()
        .heightIn(min = 64.dp)
        .clickable { onClick() }
        .padding(horizontal = 16.dp, vertical = 12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Box(
        Modifier
          .size(40.dp)
          .clip(RoundedCornerShape(11.dp))
          .background(AppPalette.tileBackground),
        contentAlignment = Alignment.Center,
      ) {
        icon()
      }
      Spacer(Modifier.width(14.dp))
      // The weighted column takes all leftover width, pushing the chevron to the row's end.
      Column(Modifier.weight(1f)) {
        Text(
          "导出到手机",
          color = AppPalette.textPrimary,
          fontSize = 16.sp,
          fontWeight = FontWeight.SemiBold,
          fontFamily = titleFontFamily,
        )
        Text(
          "打包全部秘笈为 .zip,存到所选文件夹",
          color = AppPalette.textSecondary,
          fontSize = 12.5.sp,
        )
      }
      LineIcon(IC_CHEV, AppPalette.chevron, 21.dp)
    }
  }

}
