package com.braverix.app.service.audio

import androidx.media3.common.MediaItem.ClippingConfiguration
import androidx.media3.common.MediaItem.ClippingProperties
import androidx.media3.common.MediaItem.DrmConfiguration
import androidx.media3.common.MediaItem.LiveConfiguration
import androidx.media3.common.MediaItem.LocalConfiguration
import androidx.media3.common.MediaItem.RequestMetadata
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaLibraryInfo
import androidx.media3.common.MediaMetadata
import androidx.media3.common.AudioAttributes

import androidx.media3.session.MediaSessionService
import E1.h1_2
import androidx.media3.session.MediaSession

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util

import androidx.core.app.NotificationCompat

import androidx.media3.exoplayer.ExoPlayer

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.Spatializer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log

import app.audio.AudioSegment
import app.audio.AudioStateHolder
import app.audio.PlayerEventBridge
import app.audio.QuranAudioManager
import app.audio.QuranAudioState
import audio.QuranRepeatMode

import com.braverix.app.MainActivity
import com.braverix.app.R

import dagger.hilt.android.AndroidEntryPoint

import com.google.common.collect.ImmutableList

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import x4.c_2

/**
 * Foreground service for Quran audio playback.
 * Uses ExoPlayer (Media3) for audio playback and publishes the playback
 * state through [AudioStateHolder].
 */
@AndroidEntryPoint
class QuranAudioService : Hilt_QuranAudioService() {

  @Inject lateinit var quranAudioManager: QuranAudioManager
  @Inject lateinit var audioStateHolder: AudioStateHolder

  private var exoPlayer: ExoPlayer? = null
  private var mediaSession: MediaSession? = null
  private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

  /**
   * These are the segments of the loaded surah, looked up by verseNumber. The list is empty until
   * a surah's audio has been fetched.
   */
  private var verses: List<AudioSegment> = emptyList()

  /**
   * Surah and verse to load once the bismillah clip started by
   * playReciterVerse() has finished.
   */
  private var pendingSurahVerse: Pair<Int, Int>? = null

  private val playerListener = PlayerEventBridge(this)

  private val bitmapLoader: c_2 = c_2(8)

  private val audioState: QuranAudioState
    get() = audioStateHolder.audioState.value

  /**
   * The new state is built from the value current at the time of the call and then handed to the
   * holder.
   */
  private fun updateState(update: QuranAudioState.() -> QuranAudioState) {
    val newState = audioState.update()
    audioStateHolder.updateState(newState)
    Log.d(
      "QuranAudioService",
      "State updated: surah=${newState.currentSurah}, verse=${newState.currentVerse}, isPlaying=${newState.isPlaying}"
    )
  }

  override fun onCreate() {
    super.onCreate()
    instance = this

    // Creating a channel whose ID already exists does not duplicate it. IMPORTANCE_LOW keeps the
    // playback notification silent.
    val channel = NotificationChannel(
      QURAN_AUDIO_NOTIFICATION_CHANNEL_ID,
      "Quran Audio",
      NotificationManager.IMPORTANCE_LOW,
    ).apply {
      description = "Quran audio playback controls"
      setShowBadge(false)
    }
    getSystemService(NotificationManager::class.java)
      .createNotificationChannel(channel)

    // Build the player: audio attributes with focus handling, pause when audio becomes noisy
    val audioAttributes = AudioAttributes(1, 0, 1, 1, 0)
    val playerBuilder = ExoPlayer.Builder(this)
    Assertions.checkState(!playerBuilder.t)
    playerBuilder.h = audioAttributes
    playerBuilder.i = true
    Assertions.checkState(!playerBuilder.t)
    playerBuilder.j = true
    Assertions.checkState(!playerBuilder.t)
    playerBuilder.t = true
    val player = playerBuilder.build()
    player.addListener(playerListener)
    exoPlayer = player

    mediaSession =
      MediaSession(
        this,
        player,
        ImmutableList.of(),
        bitmapLoader,
        Bundle.EMPTY,
        Bundle.EMPTY,
        g2.b_2(I0.l(this)),
      )
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    when (intent?.action) {
      // intent!! cannot throw here, because a non-null action was matched. Missing extras default
      // to surah 1, verse 1 and the default reciter.
      QURAN_AUDIO_ACTION_PLAY -> {
        val surah =
          intent!!.getIntExtra(QURAN_AUDIO_EXTRA_SURAH, 1)
        val verse =
          intent.getIntExtra(QURAN_AUDIO_EXTRA_VERSE, 1)
        val reciterId =
          intent.getStringExtra(QURAN_AUDIO_EXTRA_RECITER) ?: "mishari_alafasy"
        // This runs on the main-thread scope. playVerse leaves it only for the repository fetch on
        // IO.
        serviceScope.launch { playVerse(surah, verse, reciterId) }
      }
      QURAN_AUDIO_ACTION_PAUSE -> {
        exoPlayer?.pause()
      }
      QURAN_AUDIO_ACTION_STOP -> {
        exoPlayer?.stop()
        playbackJob?.cancel()
        playbackJob = null
        // This removes the notification and foreground status, but the service itself keeps
        // running.
        stopForeground(STOP_FOREGROUND_REMOVE)
      }
      QURAN_AUDIO_ACTION_NEXT_VERSE -> skipToNextVerse()
      // At verse 1 there is no earlier segment, so c0 is given position 0 instead.
      QURAN_AUDIO_ACTION_PREVIOUS_VERSE -> {
        val cur = audioState.currentVerse
        if (cur > 1) seekToVerse(cur - 1) else exoPlayer?.seekTo(0L)
      }
    }
    super.onStartCommand(intent, flags, startId)
    // With START_STICKY the system may restart the service with a null intent. No branch above
    // matches a null action, so a restart does nothing.
    return START_STICKY
  }

  suspend fun playVerse(surah: Int, verse: Int, reciterId: String) {
    // Same surah and reciter already loaded: only seek to the verse.
    val currentState = audioState
    // The seek-only path needs the same surah and reciter, a non-empty segment list, and
    // exoPlayer.b() not returning 1. If any of these fails, the full load below runs.
    if (currentState.currentSurah == surah &&
        currentState.reciterId == reciterId &&
        verses.isNotEmpty() &&
        exoPlayer?.playbackState != 1) {
      android.util.Log.d("QuranAudioService", "Same surah already loaded, seeking to verse $verse")
      seekToVerse(verse)
      if (!currentState.isPlaying) exoPlayer?.play()
      return
    }

    // State is set to playing before the fetch. A null result resets surah, verse and total to 0.
    // An exception sets isPlaying to false and keeps the surah and verse.
    updateState {
      copy(
        isPlaying = true,
        currentSurah = surah,
        currentVerse = verse,
        reciterId = reciterId,
      )
    }

    try {
      // Only surah 1, verse 1 with the default reciter goes through the bismillah path. It returns
      // before `verses` is reassigned, so `verses` still holds whatever was loaded before until
      // togglePlayback() consumes pendingSurahVerse.
      if (reciterId == "mishari_alafasy" && surah == 1 && verse == 1) {
        playReciterVerse(surah, verse, reciterId)
        return
      }

      val ayah = withContext(Dispatchers.IO) {
        quranAudioManager.getSurahAudio(reciterId, surah)
      }

      if (ayah != null) {
        verses = ayah.segments
        updateState {
          copy(
            reciterName = ayah.reciterName,
            totalVerses = ayah.segments.size,
          )
        }
        val drmBuilder = DrmConfiguration.Builder()
        val audioUri = ayah.audioUrl?.let { Uri.parse(it) }
        val audioMetadata = MediaMetadata(
          MediaMetadata.Builder().also {
            it.a = "Surah $surah"
            it.b = ayah.reciterName
          }
        )
        Assertions.checkState(drmBuilder.b == null || drmBuilder.a != null)

        val mediaItem = MediaItem(
          "",
          ClippingProperties(ClippingConfiguration.Builder()),
          if (audioUri != null) {
            LocalConfiguration(
              audioUri,
              null,
              if (drmBuilder.a != null) DrmConfiguration(drmBuilder) else null,
              null,
              emptyList(),
              null,
              ImmutableList.of(),
              null,
              -9223372036854775807L,
            )
          } else {
            null
          },
          LiveConfiguration(
            -9223372036854775807L,
            -9223372036854775807L,
            -9223372036854775807L,
            -3.4028235E38f,
            -3.4028235E38f,
          ),
          audioMetadata,
          RequestMetadata.EMPTY,
        )
        exoPlayer?.let { player ->
          player.setMediaItems(ImmutableList.of(mediaItem))
          player.prepare()
          // Verse 1 starts from position 0. Later verses pass the matching segment's startMs to
          // c0. If no segment has that number, nothing is passed and playback starts at the item's
          // default position.
          if (verse > 1) {
            val verseSegment = verses.find { it.verseNumber == verse }
            if (verseSegment != null) {
              player.seekTo(verseSegment.startMs)
            }
          }
          player.play()
        }
        showPlaybackNotification()
      } else {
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
      updateState { copy(isPlaying = false, error = e.message) }
    }
  }

  /** Plays the bismillah clip and remembers the requested surah/verse for later. */
  private suspend fun playReciterVerse(surah: Int, verse: Int, reciterId: String) {
    // This is set before the fetch, so a later togglePlayback() call loads this surah even if the
    // fetch below fails.
    pendingSurahVerse = Pair(surah, verse)
    val ayah = withContext(Dispatchers.IO) {
      quranAudioManager.getSurahAudio(reciterId, surah)
    }
    // If the fetch returns null, the reciter name and verse count keep their previous values. The
    // segments are not stored here.
    updateState {
      copy(
        reciterName = ayah?.reciterName ?: reciterName,
        totalVerses = ayah?.segments?.size ?: totalVerses,
      )
    }

    val drmBuilder = DrmConfiguration.Builder()
    val audioUrl = app.config.ServiceUrls.of("https://cdn.islamic.network/quran/audio/128/ar.alafasy/1.mp3")
    val audioUri = Uri.parse(audioUrl)
    val audioMetadata = MediaMetadata(
      MediaMetadata.Builder().also {
        it.a = "\u0628\u0650\u0633\u0652\u0645\u0650 \u0671\u0644\u0644\u064e\u0651\u0647\u0650 \u0671\u0644\u0631\u064e\u0651\u062d\u0652\u0645\u064e\u0640\u0670\u0646\u0650 \u0671\u0644\u0631\u064e\u0651\u062d\u0650\u064a\u0645\u0650"
        it.b = ayah?.reciterName ?: "Mishary Rashid Alafasy"
      }
    )
    Assertions.checkState(drmBuilder.b == null || drmBuilder.a != null)

    val mediaItem = MediaItem(
      "",
      ClippingProperties(ClippingConfiguration.Builder()),
      if (audioUri != null) {
        LocalConfiguration(
          audioUri,
          null,
          if (drmBuilder.a != null) DrmConfiguration(drmBuilder) else null,
          null,
          emptyList(),
          null,
          ImmutableList.of(),
          null,
          -9223372036854775807L,
        )
      } else {
        null
      },
      LiveConfiguration(
        -9223372036854775807L,
        -9223372036854775807L,
        -9223372036854775807L,
        -3.4028235E38f,
        -3.4028235E38f,
      ),
      audioMetadata,
      RequestMetadata.EMPTY,
    )
    exoPlayer?.let { player ->
      player.setMediaItems(ImmutableList.of(mediaItem))
      player.prepare()
      player.play()
    }
    updateState { copy(isPlaying = true) }
    showPlaybackNotification()
  }

  /**
   * A verse number with no matching segment is ignored, and currentVerse stays unchanged.
   */
  fun seekToVerse(verseNumber: Int) {
    val verse = verses.find { it.verseNumber == verseNumber }
    if (verse != null) {
      exoPlayer?.seekTo(verse.startMs)
      updateState { copy(currentVerse = verseNumber) }
    }
  }

  /**
   * This is reached from the NEXT action when there is no next segment. A pending bismillah load
   * takes priority over the repeat-mode handling.
   */
  fun togglePlayback() {
    // Load the surah that was deferred behind the bismillah clip
    pendingSurahVerse?.let { (surah, verse) ->
      pendingSurahVerse = null
      serviceScope.launch {
        // Stop the current playback before loading the surah
        exoPlayer?.stop()
        // The reciter is read when the coroutine runs, not when togglePlayback() was called.
        val reciterId = audioState.reciterId
        val ayah = withContext(Dispatchers.IO) {
          quranAudioManager.getSurahAudio(reciterId, surah)
        }
        // A null result leaves the player stopped by L0() and leaves the state unchanged.
        if (ayah != null) {
          verses = ayah.segments
          val drmBuilder = DrmConfiguration.Builder()
          val audioUri = ayah.audioUrl?.let { Uri.parse(it) }
          val audioMetadata = MediaMetadata(
            MediaMetadata.Builder().also {
              it.a = "Surah $surah"
              it.b = ayah.reciterName
            }
          )
          Assertions.checkState(drmBuilder.b == null || drmBuilder.a != null)

          val mediaItem = MediaItem(
            "",
            ClippingProperties(ClippingConfiguration.Builder()),
            if (audioUri != null) {
              LocalConfiguration(
                audioUri,
                null,
                if (drmBuilder.a != null) DrmConfiguration(drmBuilder) else null,
                null,
                emptyList(),
                null,
                ImmutableList.of(),
                null,
                -9223372036854775807L,
              )
            } else {
              null
            },
            LiveConfiguration(
              -9223372036854775807L,
              -9223372036854775807L,
              -9223372036854775807L,
              -3.4028235E38f,
              -3.4028235E38f,
            ),
            audioMetadata,
            RequestMetadata.EMPTY,
          )
          exoPlayer?.let { player ->
            player.setMediaItems(ImmutableList.of(mediaItem))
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
      return
    }

    // In OFF mode with auto-advance, surah 113 moves to 114. At 114, or with auto-advance
    // disabled, playback is marked stopped.
    when (audioState.repeatMode) {
      QuranRepeatMode.OFF -> {
        val snapshot = audioState
        if (snapshot.autoAdvanceEnabled && snapshot.currentSurah < 114) {
          serviceScope.launch {
            playVerse(snapshot.currentSurah + 1, snapshot.currentVerse, snapshot.reciterId)
          }
        } else {
          updateState { copy(isPlaying = false) }
          playbackJob?.cancel()
          playbackJob = null
        }
      }
      QuranRepeatMode.SINGLE -> {
        seekToVerse(audioState.currentVerse)
        exoPlayer?.play()
      }
      QuranRepeatMode.SURAH -> {
        exoPlayer?.seekTo(0L)
        exoPlayer?.play()
      }
    }
  }

  /**
   * For example, currentVerse 7 looks for segment 8. If there are no segments, or 7 is the last
   * one, togglePlayback() decides what happens next.
   */
  fun skipToNextVerse() {
    val nextVerseNum = audioState.currentVerse + 1
    val nextSegment = verses.find { it.verseNumber == nextVerseNum }
    if (nextSegment != null) {
      seekToVerse(nextSegment.verseNumber)
    } else {
      togglePlayback()
    }
  }

  private var playbackJob: kotlinx.coroutines.Job? = null

  private fun showPlaybackNotification() {
    val state = audioState
    // PendingIntent requires FLAG_IMMUTABLE or FLAG_MUTABLE on Android 12 and later.
    val contentIntent =
      PendingIntent.getActivity(
        this,
        0,
        Intent(this, MainActivity::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
      )
    // The Play action sends PLAY with no extras, so onStartCommand uses the defaults: surah 1,
    // verse 1.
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
          e = NotificationCompat.Builder.limitCharSequenceLength("Surah ${state.currentSurah}")
          f = NotificationCompat.Builder.limitCharSequenceLength("${state.reciterName} - Verse ${state.currentVerse}")
          u.icon = R.drawable.ic_notification
          g = contentIntent
          a(
            NotificationCompat.Action(
              R.drawable.ic_previous_24,
              "Previous",
              createActionIntent(QURAN_AUDIO_ACTION_PREVIOUS_VERSE),
            )
          )
          a(playPauseAction)
          a(
            NotificationCompat.Action(
              R.drawable.ic_next_24,
              "Next",
              createActionIntent(QURAN_AUDIO_ACTION_NEXT_VERSE),
            )
          )
          mediaSession?.let { session ->
            g(androidx.media3.session.MediaStyleNotificationHelper.MediaStyle(session).apply{d=session})
          }
          e(2, state.isPlaying)
        }
        .b()

    // Each call reposts under the same ID 1001, replacing the previous notification rather than
    // adding another.
    startForeground(QURAN_AUDIO_NOTIFICATION_ID, notification)
  }

  private fun createActionIntent(action: String): PendingIntent {
    val intent =
      Intent(this, QuranAudioService::class.java).apply { this.action = action }
    // Each action gets its own request code, and FLAG_UPDATE_CURRENT then refreshes only that
    // action's PendingIntent.
    val requestCode = action.hashCode()
    return PendingIntent.getService(
      this,
      requestCode,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
    )
  }

  /**
   * The instance reference is cleared and the scope cancelled before the player is torn down, so
   * no queued coroutine runs against a released player.
   */
  override fun onDestroy() {
    instance = null
    playbackJob?.cancel()
    playbackJob = null
    updateState { copy(isPlaying = false) }
    serviceScope.cancel()

    // Release the media session
    mediaSession?.let { session ->
      try {
        // Any exception while releasing the session is swallowed, so the player release below
        // still runs.
        synchronized(MediaSession.b) {
          MediaSession.c.remove("")
        }
        session.a.p()
      } catch (e: Exception) {
      }
    }

    // Release the player
    exoPlayer?.let { player ->
      val releaseMessage = StringBuilder("Release ")
        .append(Integer.toHexString(System.identityHashCode(player)))
        .append(" [AndroidXMedia3/1.2.1] [")
        .append(Util.DEVICE_DEBUG_INFO)
        .append("] [")
      val registeredModules = synchronized(MediaLibraryInfo::class.java) { MediaLibraryInfo.registeredModules }
      androidx.media3.common.util.Log.i("ExoPlayerImpl", releaseMessage.append(registeredModules).append("]").toString())
      player.R0()
      val sdkInt = Util.SDK_INT
      // The audioTrack branch only applies below API 21.
      if (sdkInt < 21) {
        val audioTrack = player.T
        if (audioTrack != null) {
          audioTrack.release()
          player.T = null
        }
      }
      player.E.c(false)
      val audioFocusManager = player.F
      audioFocusManager.c = null
      audioFocusManager.a()

      val internalPlayer = player.q
      val released = synchronized(internalPlayer) {
        // If the internal player already reports E, or its thread has died, it counts as released
        // and nothing is posted to it.
        if (!internalPlayer.E && internalPlayer.p.thread.isAlive) {
          internalPlayer.n.d(7)
          internalPlayer.g0(K0.x_2(internalPlayer, 0), internalPlayer.A)
          internalPlayer.E
        } else {
          true
        }
      }
      if (!released) {
        player.r.e(10, h1_2(22))
      }
      player.r.d()
      player.o.a.removeCallbacksAndMessages(null)

      val bandwidthMeter = player.z
      val analyticsCollector = player.x
      @Suppress("UNCHECKED_CAST")
      val bandwidthListeners =
        (bandwidthMeter as DefaultBandwidthMeter).b.b as CopyOnWriteArrayList<T0.c_2>
      // Removing from a CopyOnWriteArrayList while iterating is allowed, because the loop walks a
      // snapshot of the list.
      for (listener in bandwidthListeners) {
        if (listener.b === analyticsCollector) {
          listener.c = true
          bandwidthListeners.remove(listener)
        }
      }

      val playbackInfo = player.j0
      if (playbackInfo.o) {
        player.j0 = playbackInfo.a()
      }
      val idlePlaybackInfo = player.j0.g(1)
      player.j0 = idlePlaybackInfo
      val resetPlaybackInfo = idlePlaybackInfo.b(idlePlaybackInfo.b)
      player.j0 = resetPlaybackInfo
      resetPlaybackInfo.p = resetPlaybackInfo.r
      player.j0.q = 0L

      val analytics = player.x
      val analyticsHandler = analytics.n
      Assertions.checkStateNotNull(analyticsHandler)
      analyticsHandler.c(E1.E_2(analytics, 5))

      val trackSelector = player.n as androidx.media3.exoplayer.trackselection.DefaultTrackSelector
      synchronized(trackSelector.c) {
        // Spatializer only exists from API 32, so the listener is unregistered only on those
        // versions.
        if (sdkInt >= 32) {
          val spatializerWrapper = trackSelector.h
          if (spatializerWrapper != null) {
            val stateListener = spatializerWrapper.e as S0.j_2?
            if (stateListener != null && spatializerWrapper.d != null) {
              (spatializerWrapper.c as Spatializer).removeOnSpatializerStateChangedListener(stateListener)
              (spatializerWrapper.d as Handler).removeCallbacksAndMessages(null)
              spatializerWrapper.d = null
              spatializerWrapper.e = null
            }
          }
        }
      }
      trackSelector.a = null
      trackSelector.b = null

      val surface = player.V
      if (surface != null) {
        surface.release()
        player.V = null
      }
      player.c0 = androidx.media3.common.text.CueGroup.EMPTY_TIME_ZERO
      player.f0 = true
    }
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
     * Volatile makes the onCreate and onDestroy assignments visible to other threads. The value is
     * null whenever no service is alive.
     */
    @Volatile
    var instance: QuranAudioService? = null
      private set
  }
}
