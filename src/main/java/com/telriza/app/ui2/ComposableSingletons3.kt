/*
 * Holds one shared composable lambda that shows the rounded bar from ComposableSingletonsLambda.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

public object ComposableSingletons3 {

    public val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        -692718567,
        false,
    ) @Composable { ->
        ComposableSingletonsLambda()
    } as @Composable () -> Unit
}
