/*
 * Runs Quran recitation as a Media3 session service. Play, Pause, Stop, Next and Previous intents
 * arrive in onStartCommand, and playVerse fetches one audio file per surah, with its per-verse
 * segments, on the IO dispatcher, then seeks within that single media item to a segment's startMs.
 * Every state change goes through updateState, which rewrites the snapshot held by
 * AudioStateHolder, and the notification's actions read that snapshot back to build their intents.
 * A bismillah clip can play first while the requested surah waits in pendingSurahVerse until
 * togglePlayback loads it. onCreate must run before any playback call, since it builds the player
 * and the session.
 */
package com.braverix.app.service.audio

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C

import androidx.media3.session.MediaSessionService
import androidx.media3.session.MediaSession

import androidx.core.app.NotificationCompat

import androidx.media3.exoplayer.ExoPlayer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.util.Log

import app.audio.AudioSegment
import app.audio.AudioStateHolder
import app.audio.PlayerEventBridge
import app.audio.QuranAudioManager
import app.audio.QuranAudioState
import app.audio.QuranRepeatMode

import com.braverix.app.MainActivity
import com.braverix.app.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Foreground service for Quran audio playback.
 * Uses ExoPlayer (Media3) for audio playback and publishes the playback
 * state through [AudioStateHolder].
 */
@AndroidEntryPoint
class QuranAudioService : Hilt_QuranAudioService() {

  @Inject lateinit var quranAudioManager: QuranAudioManager
  @Inject lateinit var audioStateHolder: AudioStateHolder

  /**
   * Null until onCreate builds it; every use goes through ?. so calls made without a player do
   * nothing.
   */
  internal var exoPlayer: ExoPlayer? = null
  private var mediaSession: MediaSession? = null
  /**
   * The Main dispatcher keeps player calls on the main thread, and SupervisorJob stops one failed
   * launch from cancelling the others; the scope is cancelled in onDestroy.
   */
  internal val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  /**
   * Segments of the surah loaded in the player, searched by verseNumber for seeking; replaced only
   * when a surah is fully loaded, so playReciterVerse leaves the previous list in place.
   */
  internal var verses: List<AudioSegment> = emptyList()

  /**
   * Surah and verse to load once the bismillah clip started by
   * playReciterVerse() has finished.
   */
  private var pendingSurahVerse: Pair<Int, Int>? = null

  private val playerListener = PlayerEventBridge(this)

  /**
   * Reads the holder's current value on each access, so two reads can differ if an update lands
   * between them.
   */
  internal val audioState: QuranAudioState
    get() = audioStateHolder.audioState.value

  /**
   * Applies the transform to the current snapshot and publishes the result, e.g. updateState {
   * copy(isPlaying = false) } keeps every other field as it was.
   */
  internal fun updateState(update: QuranAudioState.() -> QuranAudioState) {
    val newState = audioState.update()
    audioStateHolder.updateState(newState)
    Log.d(
      "QuranAudioService",
      "State updated: surah=${newState.currentSurah}, verse=${newState.currentVerse}, isPlaying=${newState.isPlaying}"
    )
  }

  override fun onCreate() {
    super.onCreate()
    // Published for code that reaches the running service through the companion; cleared in
    // onDestroy.
    instance = this

    // IMPORTANCE_LOW posts without sound; the channel has to exist before showPlaybackNotification
    // calls startForeground on it.
    val channel = NotificationChannel(
      QURAN_AUDIO_NOTIFICATION_CHANNEL_ID,
      "Quran Audio",
      NotificationManager.IMPORTANCE_LOW,
    ).apply {
      description = "Quran audio playback controls"
      setShowBadge(false)
    }
    getSystemService(NotificationManager::class.java)!!
      .createNotificationChannel(channel)

    // Build the player: audio attributes with focus handling, pause when audio becomes noisy
    val audioAttributes = AudioAttributes.Builder()
      .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH).setUsage(C.USAGE_MEDIA).build()
    // The true passed with the audio attributes lets the player request and give up audio focus
    // itself.
    val player = ExoPlayer.Builder(this)
      .setAudioAttributes(audioAttributes, true)
      .setHandleAudioBecomingNoisy(true)
      .build()
    player.addListener(playerListener)
    exoPlayer = player

    // The session wraps this player, is handed out from onGetSession, and is released before the
    // player in onDestroy.
    mediaSession = MediaSession.Builder(this, player).build()
  }

  override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    // A START_STICKY restart can deliver a null intent; a null action matches no branch, so only
    // the base call runs.
    when (intent?.action) {
      QURAN_AUDIO_ACTION_PLAY -> {
        // Missing extras fall back to surah 1, verse 1 and the default reciter id.
        val surah =
          intent!!.getIntExtra(QURAN_AUDIO_EXTRA_SURAH, 1)
        val verse =
          intent.getIntExtra(QURAN_AUDIO_EXTRA_VERSE, 1)
        val reciterId =
          intent.getStringExtra(QURAN_AUDIO_EXTRA_RECITER) ?: "mishari_alafasy"
        // Each Play overwrites loadJob, so Stop cancels only the most recently started load.
        loadJob = serviceScope.launch { playVerse(surah, verse, reciterId) }
      }
      QURAN_AUDIO_ACTION_PAUSE -> {
        exoPlayer?.pause()
      }
      QURAN_AUDIO_ACTION_STOP -> {
        // Stops the player first, then cancels pending work so it cannot start playback again,
        // then removes the foreground notification.
        exoPlayer?.stop()
        loadJob?.cancel()
        playbackJob?.cancel()
        playbackJob = null
        stopForeground(STOP_FOREGROUND_REMOVE)
      }
      QURAN_AUDIO_ACTION_NEXT_VERSE -> skipToNextVerse()
      // At verse 1 there is no earlier segment, so the player seeks to position 0 instead.
      QURAN_AUDIO_ACTION_PREVIOUS_VERSE -> {
        val cur = audioState.currentVerse
        if (cur > 1) seekToVerse(cur - 1) else exoPlayer?.seekTo(0L)
      }
    }
    super.onStartCommand(intent, flags, startId)
    return START_STICKY
  }

  /**
   * Either seeks inside the loaded surah or runs a full load; state is written before the fetch so
   * observers see the request at once.
   */
  suspend fun playVerse(surah: Int, verse: Int, reciterId: String) {
    // Same surah and reciter already loaded: only seek to the verse.
    val currentState = audioState
    // The seek-only path needs the same surah and reciter, a non-empty segment list, and
    // a player that is not idle. If any of these fails, the full load below runs.
    if (currentState.currentSurah == surah &&
        currentState.reciterId == reciterId &&
        verses.isNotEmpty() &&
        exoPlayer?.playbackState != 1) {
      android.util.Log.d("QuranAudioService", "Same surah already loaded, seeking to verse $verse")
      seekToVerse(verse)
      if (!currentState.isPlaying) exoPlayer?.play()
      return
    }

    // A fresh load discards any surah still waiting behind a bismillah clip.
    pendingSurahVerse = null
    updateState {
      copy(
        isPlaying = true,
        currentSurah = surah,
        currentVerse = verse,
        reciterId = reciterId,
      )
    }

    try {
      // Only the default reciter's verse 1 of surah 1 takes the bismillah path; a request for (1,
      // 2), or for another reciter, loads directly.
      if (reciterId == "mishari_alafasy" && surah == 1 && verse == 1) {
        playReciterVerse(surah, verse, reciterId)
        return
      }

      val ayah = withContext(Dispatchers.IO) {
        quranAudioManager.getSurahAudio(surah, reciterId)
      }

      if (ayah != null) {
        verses = ayah.segments
        updateState {
          copy(
            reciterName = ayah.reciterName,
            totalVerses = ayah.segments.size,
          )
        }
        val audioUri = ayah.audioUrl?.let { Uri.parse(it) }
        val audioMetadata = MediaMetadata.Builder().also {
            it.setTitle("Surah $surah")
            it.setArtist(ayah.reciterName)
          }.build()
        val mediaItem = MediaItem.Builder().setUri(audioUri).setMediaMetadata(audioMetadata).build()
        exoPlayer?.let { player ->
          player.setMediaItem(mediaItem)
          player.prepare()
          // Verse 1 starts from position 0. Later verses pass the matching segment's startMs to
          // seekTo. If no segment has that number, nothing is passed and playback starts at the item's
          // default position.
          if (verse > 1) {
            val verseSegment = verses.find { it.verseNumber == verse }
            if (verseSegment != null) {
              player.seekTo(verseSegment.startMs)
            }
          }
          player.play()
        }
        // Shown after play() and after isPlaying was set true, so the notification builds a Pause
        // action.
        showPlaybackNotification()
      } else {
        // No audio for this surah: surah, verse and count reset to 0, while reciterId keeps the
        // requested value.
        updateState {
          copy(
            isPlaying = false,
            currentSurah = 0,
            currentVerse = 0,
            totalVerses = 0,
          )
        }
      }
    } catch (e: Exception) {
      // A failure in the fetch or the player setup lands here; surah and verse stay, playback is
      // marked stopped, and the message is stored.
      updateState { copy(isPlaying = false, error = e.message) }
    }
  }

  /** Plays the bismillah clip and remembers the requested surah/verse for later. */
  private suspend fun playReciterVerse(surah: Int, verse: Int, reciterId: String) {
    // Recorded first, so the next togglePlayback loads this surah and verse instead of applying
    // the repeat mode.
    pendingSurahVerse = Pair(surah, verse)
    val ayah = withContext(Dispatchers.IO) {
      quranAudioManager.getSurahAudio(surah, reciterId)
    }
    // The surah is fetched here only for its reciter name and segment count; on a null result the
    // existing values stay.
    updateState {
      copy(
        reciterName = ayah?.reciterName ?: reciterName,
        totalVerses = ayah?.segments?.size ?: totalVerses,
      )
    }

    // The clip comes from a fixed address passed through ServiceUrls.of, independent of the surah
    // fetched above.
    val audioUrl = app.config.ServiceUrls.of("https://cdn.islamic.network/quran/audio/128/ar.alafasy/1.mp3")
    val audioUri = Uri.parse(audioUrl)
    val audioMetadata = MediaMetadata.Builder().also {
        it.setTitle("\u0628\u0650\u0633\u0652\u0645\u0650 \u0671\u0644\u0644\u064e\u0651\u0647\u0650 \u0671\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u064e\u0640\u0670\u0646\u0650 \u0671\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0645\u0650")
        it.setArtist(ayah?.reciterName ?: "Mishary Rashid Alafasy")
      }.build()
    val mediaItem = MediaItem.Builder().setUri(audioUri).setMediaMetadata(audioMetadata).build()
    exoPlayer?.let { player ->
      player.setMediaItem(mediaItem)
      player.prepare()
      player.play()
    }
    updateState { copy(isPlaying = true) }
    showPlaybackNotification()
  }

  /**
   * An unknown verse number does nothing, e.g. seekToVerse(0) leaves both the player position and
   * currentVerse unchanged.
   */
  fun seekToVerse(verseNumber: Int) {
    val verse = verses.find { it.verseNumber == verseNumber }
    if (verse != null) {
      exoPlayer?.seekTo(verse.startMs)
      updateState { copy(currentVerse = verseNumber) }
    }
  }

  /**
   * Reached from skipToNextVerse when no further segment exists; a pending bismillah surah is
   * loaded first, otherwise repeatMode decides.
   */
  fun togglePlayback() {
    // Load the surah that was deferred behind the bismillah clip
    pendingSurahVerse?.let { (surah, verse) ->
      pendingSurahVerse = null
      serviceScope.launch {
        // Stop the current playback before loading the surah
        exoPlayer?.stop()
        // Reads reciterId when the coroutine runs, not when togglePlayback was called.
        val reciterId = audioState.reciterId
        val ayah = withContext(Dispatchers.IO) {
          quranAudioManager.getSurahAudio(surah, reciterId)
        }
        // A null result leaves the player stopped by stop() and leaves the state unchanged.
        if (ayah != null) {
          verses = ayah.segments
          val audioUri = ayah.audioUrl?.let { Uri.parse(it) }
          val audioMetadata = MediaMetadata.Builder().also {
              it.setTitle("Surah $surah")
              it.setArtist(ayah.reciterName)
            }.build()
          val mediaItem = MediaItem.Builder().setUri(audioUri).setMediaMetadata(audioMetadata).build()
          exoPlayer?.let { player ->
            player.setMediaItem(mediaItem)
            player.prepare()
            if (verse > 1) {
              val verseSegment = verses.find { it.verseNumber == verse }
              if (verseSegment != null) {
                player.seekTo(verseSegment.startMs)
              }
            }
            player.play()
          }
        }
      }
      // Returns without consulting repeatMode, so loading the deferred surah is the whole toggle.
      return
    }

    when (audioState.repeatMode) {
      QuranRepeatMode.OFF -> {
        // Taken once so the launched coroutine uses the surah and reciter as they were at this
        // moment.
        val snapshot = audioState
        // Moves to verse 1 of the next surah, e.g. from 113 to 114; at 114, or with auto-advance
        // off, playback is marked stopped.
        if (snapshot.autoAdvanceEnabled && snapshot.currentSurah < 114) {
          serviceScope.launch {
            playVerse(snapshot.currentSurah + 1, 1, snapshot.reciterId)
          }
        } else {
          updateState { copy(isPlaying = false) }
          playbackJob?.cancel()
          playbackJob = null
        }
      }
      QuranRepeatMode.SINGLE -> {
        // Repeats the current verse by seeking back to the start of its segment.
        seekToVerse(audioState.currentVerse)
        exoPlayer?.play()
      }
      QuranRepeatMode.SURAH -> {
        // Restarts the whole surah item from position 0.
        exoPlayer?.seekTo(0L)
        exoPlayer?.play()
      }
    }
  }

  fun skipToNextVerse() {
    // E.g. at verse 7 it seeks to segment 8 if present; past the last segment control passes to
    // togglePlayback, so the repeat mode or auto-advance decides what follows.
    val nextVerseNum = audioState.currentVerse + 1
    val nextSegment = verses.find { it.verseNumber == nextVerseNum }
    if (nextSegment != null) {
      seekToVerse(nextSegment.verseNumber)
    } else {
      togglePlayback()
    }
  }

  internal var playbackJob: kotlinx.coroutines.Job? = null
  // The fetch that a Play action starts, so that Stop can cancel it.
  private var loadJob: kotlinx.coroutines.Job? = null

  /**
   * Built fresh from the current snapshot on each call; startForeground with the same id replaces
   * the earlier notification.
   */
  internal fun showPlaybackNotification() {
    val state = audioState
    val contentIntent =
      PendingIntent.getActivity(
        this,
        0,
        Intent(this, MainActivity::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
      )
    // The Play action sends PLAY with the current surah, verse and reciter, so it resumes there.
    val playPauseAction =
      if (state.isPlaying) {
        NotificationCompat.Action(
          R.drawable.ic_pause_24,
          "Pause",
          createActionIntent(QURAN_AUDIO_ACTION_PAUSE),
        )
      } else {
        NotificationCompat.Action(
          R.drawable.ic_play_24,
          "Play",
          createActionIntent(QURAN_AUDIO_ACTION_PLAY),
        )
      }

    val notification =
      NotificationCompat.Builder(this, QURAN_AUDIO_NOTIFICATION_CHANNEL_ID)
        .apply {
          setContentTitle("Surah ${state.currentSurah}")
          setContentText("${state.reciterName} - Verse ${state.currentVerse}")
          setSmallIcon(R.drawable.ic_notification)
          setContentIntent(contentIntent)
          addAction(
            NotificationCompat.Action(
              R.drawable.ic_previous_24,
              "Previous",
              createActionIntent(QURAN_AUDIO_ACTION_PREVIOUS_VERSE),
            )
          )
          addAction(playPauseAction)
          addAction(
            NotificationCompat.Action(
              R.drawable.ic_next_24,
              "Next",
              createActionIntent(QURAN_AUDIO_ACTION_NEXT_VERSE),
            )
          )
          mediaSession?.let { session ->
            setStyle(androidx.media3.session.MediaStyleNotificationHelper.MediaStyle(session))
          }
          // Ongoing only while playing, so a paused notification can be dismissed.
          setOngoing(state.isPlaying)
        }
        .build()

    startForeground(QURAN_AUDIO_NOTIFICATION_ID, notification)
  }

  /**
   * Every action intent carries the current surah, verse and reciter, though only the PLAY branch
   * of onStartCommand reads them.
   */
  private fun createActionIntent(action: String): PendingIntent {
    val intent =
      Intent(this, QuranAudioService::class.java).apply {
        this.action = action
        putExtra(QURAN_AUDIO_EXTRA_SURAH, audioState.currentSurah)
        putExtra(QURAN_AUDIO_EXTRA_VERSE, audioState.currentVerse)
        putExtra(QURAN_AUDIO_EXTRA_RECITER, audioState.reciterId)
      }
    // PendingIntents that differ only in extras count as the same one, so a request code per
    // action keeps each button's intent separate, and FLAG_UPDATE_CURRENT refreshes the extras on
    // each rebuild.
    val requestCode = action.hashCode()
    return PendingIntent.getService(
      this,
      requestCode,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
    )
  }

  /**
   * Cancels the scope before releasing the session and player, so launched coroutines are
   * cancelled before the player they use is released.
   */
  override fun onDestroy() {
    instance = null
    playbackJob?.cancel()
    playbackJob = null
    updateState { copy(isPlaying = false) }
    serviceScope.cancel()

    // Release the media session, then the player
    mediaSession?.release()
    exoPlayer?.release()
    super.onDestroy()
  }

  companion object {
    private const val QURAN_AUDIO_NOTIFICATION_ID = 1001
    private const val QURAN_AUDIO_NOTIFICATION_CHANNEL_ID = "quran_audio_channel"
    private const val QURAN_AUDIO_ACTION_PLAY = "com.braverix.app.PLAY"
    private const val QURAN_AUDIO_ACTION_PAUSE = "com.braverix.app.PAUSE"
    private const val QURAN_AUDIO_ACTION_STOP = "com.braverix.app.STOP"
    private const val QURAN_AUDIO_ACTION_NEXT_VERSE = "com.braverix.app.NEXT_VERSE"
    private const val QURAN_AUDIO_ACTION_PREVIOUS_VERSE =
      "com.braverix.app.PREVIOUS_VERSE"
    private const val QURAN_AUDIO_EXTRA_SURAH = "surah_number"
    private const val QURAN_AUDIO_EXTRA_VERSE = "verse_number"
    private const val QURAN_AUDIO_EXTRA_RECITER = "reciter_id"

    /**
     * Volatile so a write from onCreate or onDestroy is seen by readers on other threads.
     */
    @Volatile
    var instance: QuranAudioService? = null
      private set
  }
}
