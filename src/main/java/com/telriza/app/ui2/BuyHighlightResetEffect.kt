package com.telriza.app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the buy highlight three seconds after it was switched on.
internal suspend fun BuyHighlightResetEffect(buyHighlight: MutableState<Boolean>){if(buyHighlight.value){delay(3000); buyHighlight.value=false}}
