/*
 * Empty singleton with a private constructor and INSTANCE, and no state or behaviour.
 */
package com.telriza.app.luopanapi;

public final class StepRules {

    public static final StepRules INSTANCE = new StepRules();

    private StepRules() {}
}
