package viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Inject

/** The app-information screen's view model; the screen's rows are fixed, so it holds no state. */
class AppInformationViewModel @Inject constructor() : ViewModel()
