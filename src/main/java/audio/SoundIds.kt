package audio

import com.garsavex.parentapp.R

/**
 * The canary screens' sounds (raw resources).
 */
object SoundIds {
    val backgroundMusic = R.raw.background_music
    val chime = R.raw.chime
    val successSound = R.raw.success_sound
}
