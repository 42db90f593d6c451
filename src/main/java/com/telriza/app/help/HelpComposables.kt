/*
 * Holds a reusable lazy-list item body that adds blank space between list items.
 */
package com.telriza.app.help

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object HelpComposables {
	/**
	 * Padding of 24dp on every side of an unsized Spacer makes a 48dp square, which acts as a 48dp
	 * gap in a list.
	 */
	val SpacerItemContent: @Composable LazyItemScope.() -> Unit = {
		Spacer(Modifier.padding(24.dp))
	}
}
