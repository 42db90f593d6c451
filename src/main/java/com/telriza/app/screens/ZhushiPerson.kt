/*
 * Person value type whose custom hashCode mixes the same five fields the generated equals
 * compares, keeping equal objects' hashes equal; toString lists name first and year last.
 */
package com.telriza.app.screens

internal data class ZhushiPerson(
  val year: Int,
  val name: String,
  val gender: String,
  val summary: String,
  val isBazi: Boolean
) {
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + gender.hashCode()
    result = 31 * result + summary.hashCode()
    result = 31 * result + isBazi.hashCode()
    return 31 * result + year.hashCode()
  }

  override fun toString(): String =
    "ZhushiPerson(name=$name, gender=$gender, summary=$summary, isBazi=$isBazi, year=$year)"
}
