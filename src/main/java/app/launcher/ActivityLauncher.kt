package app.launcher

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** The caller's registered launcher for screens that return a result (as TaxDisplaySettingActivity.start takes it). */
typealias ActivityLauncher = ActivityResultLauncher<Intent>
