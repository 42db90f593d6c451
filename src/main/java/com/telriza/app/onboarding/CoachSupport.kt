/*
 * What the coach overlay (OnboardingScreen.kt) calls on the onboarding store and script, under the
 * names it uses: reset ends the coach.
 */
package com.telriza.app.onboarding

fun OnboardingStore.reset() = resetCoach()
fun OnboardingSteps.getSubsteps(stage: OnboardingStep) = getSubSteps(stage)

val OnboardingSubStep.description: String get() = coach ?: ""

val com.telriza.app.ui2.V4Fonts.title get() = titleFamily
