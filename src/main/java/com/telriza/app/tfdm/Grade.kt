/*
 * Declares the three luck grades and one alternate name for them.
 */
package com.telriza.app.tfdm

/** 吉凶等级：吉、中、凶。 */
enum class Grade { GOOD, ZHONG, BAD }

typealias LuckyRange = Grade
