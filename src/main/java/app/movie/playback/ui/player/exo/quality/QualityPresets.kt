/*
 * Splits 0 through 4320 into six adjacent inclusive ranges with no gaps or overlaps, so 240 falls
 * in the lowest range and 241 in the low one.
 */
package app.movie.playback.ui.player.exo.quality

/**
 * Picture heights that suit each downstream bandwidth band (kbps) of the player.
 */
object QualityPresets {
    fun lowestQualityRange(): LongRange = 0L..240L

    fun lowQualityRange(): LongRange = 241L..360L

    fun mediumQualityRange(): LongRange = 361L..480L

    fun highQualityRange(): LongRange = 481L..720L

    fun higherQualityRange(): LongRange = 721L..1080L

    fun highestQualityRange(): LongRange = 1081L..4320L
}
