/*
 * Holds an immutable compass reading of heading, pitch and roll in degrees. It has value equality,
 * so two readings with the same three floats compare equal and hash alike.
 */
package com.telriza.app.camera;

/** 实时罗盘数据（方位角 + 倾角，单位度） */
public final class HeadingState {
    public static final int $stable = 0;
    private final float headingDeg;
    private final float pitchDeg;
    private final float rollDeg;

    /**
     * Chains through the int constructor, which gives all-zero angles.
     */
    public HeadingState() {
        this(0);
    }

    /** 方位角（度） */
    public final float getHeadingDeg() {
        return this.headingDeg;
    }

    public HeadingState(float headingDeg, float pitchDeg, float rollDeg) {
        this.headingDeg = headingDeg;
        this.pitchDeg = pitchDeg;
        this.rollDeg = rollDeg;
    }

    /** 横滚角（度） */
    public final float getRollDeg() {
        return this.rollDeg;
    }

    public String toString() {
        return "HeadingState(headingDeg=" + this.headingDeg + ", pitchDeg=" + this.pitchDeg + ", rollDeg=" + this.rollDeg + ")";
    }

    public int hashCode() {
        // Combines the three Float.hashCode values with a 31 multiplier, over exactly the fields
        // that equals compares.
        return (((Float.hashCode(this.headingDeg) * 31) + Float.hashCode(this.pitchDeg)) * 31) + Float.hashCode(this.rollDeg);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeadingState)) {
            return false;
        }
        HeadingState headingState = (HeadingState) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which agrees with
        // Float.hashCode.
        if (Float.compare(this.headingDeg, headingState.headingDeg) != 0 || Float.compare(this.pitchDeg, headingState.pitchDeg) != 0 || Float.compare(this.rollDeg, headingState.rollDeg) != 0) {
            return false;
        }
        return true;
    }

    /**
     * The mask argument is not read, so every call yields 0, 0, 0.
     */
    public HeadingState(int defaultsMask) {
        this(0.0f, 0.0f, 0.0f);
    }
}
