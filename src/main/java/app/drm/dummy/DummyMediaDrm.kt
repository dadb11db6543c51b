/*
 * Adapts one class to many unrelated callback and factory interfaces, each answered by a short
 * fixed rule or by handing the call to a platform or library class. Codec queries go to
 * MediaCodecList, SQLite helper creation goes to FrameworkOpenHelper, and executor resources are
 * made in create and shut down in close. Every key, provisioning and session call either throws or
 * does nothing, so no session can ever be opened through it. Profile-installer result codes are
 * turned into log lines. The companion adds static helpers for building paths, back stack entries
 * and style-checked instances; none of them shares state with the instance methods.
 */
package app.drm.dummy

import app.navigation2.NavBackStackEntry
import app.navigation2.NavControllerViewModel
import app.navigation2.NavDestination

import drm.DrmEventListener
import drm.GoalData
import drm.MosqueDetailState
import drm.MosqueListContinuation

import extractor.ExtractorCallback
import extractor.ExtractorOutput
import extractor.SeekMap
import extractor.TrackOutput

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Rect
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaDrmException
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle

import java.io.File
import java.io.Serializable
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import app.work.scheduler.PrayerTimesAction

import androidx.core.util.Preconditions
import codec.CodecListSource
import crypto.CryptoConfig
import media.MediaSupport
import menu.MenuBuilder
import menu.MenuPresenterCallback
import pathinternal.PathParser
import paths.TextBuffer
import paths.ValueCallback
import profile.DiagnosticsCallback
import rpc.GoToPageCoroutine
import rpc.SharedResource
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import sqliteframework.FrameworkOpenHelper
import styles.StyleableAttrs
import timing.TimeMapper

open class DummyMediaDrm : DiagnosticsCallback, TimeMapper, MosqueListContinuation, CodecListSource, OpenHelperFactory, ExtractorCallback, ExtractorOutput, MediaSupport, MenuPresenterCallback, SharedResource {
    /**
     * Delegates to the platform codec list, so valid indexes for getCodecInfoAt run from 0 to this
     * count minus one.
     */
    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    override fun isFeatureRequired(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return false
    }

    /**
     * Returns true for exactly one pair, "secure-playback" with "video/avc"; any other feature or
     * MIME type is reported unsupported, and the capabilities argument is ignored.
     */
    override fun isFeatureSupported(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    /**
     * Throws NameNotFoundException when the package is not installed; the returned array may be
     * null because it is read straight from PackageInfo.signatures.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSigningSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
    }

    /**
     * Only code 7 maps to 6; every other input, including 6 itself, maps to 3.
     */
    open fun mapCode(code: Int): Int {
        return if (code == 7) 6 else 3
    }

    /**
     * Identity mapping: a time of 1500 comes back as 1500.
     */
    override fun mapTime(time: Long): Long {
        return time
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    /**
     * Each call makes a new cached pool whose threads are named from the "grpc-okhttp-%d" pattern;
     * the caller owns it and must return it to close.
     */
    override fun create(): Any {
        return Executors.newCachedThreadPool(GoToPageCoroutine.getThreadFactory("grpc-okhttp-%d"))
    }

    /**
     * The cast throws ClassCastException unless the object came from create; shutdown stops new
     * tasks but lets queued ones finish.
     */
    override fun close(instance: Any) {
        val executorService: ExecutorService = instance as ExecutorService
        executorService.shutdown()
    }

    /**
     * This and the other key, provisioning and session-query methods throw IllegalStateException,
     * since openSession never hands out a session id to use with them.
     */
    override fun createCryptoConfig(sessionId: ByteArray): CryptoConfig {
        throw IllegalStateException()
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        // Dummy implementation — no-op
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        return false
    }

    override fun getKeyRequest(scope: ByteArray, schemeData: List<*>, keyType: Int, parameters: HashMap<*, *>): GoalData {
        throw IllegalStateException()
    }

    override fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    override fun seekMap(seekMap: SeekMap) {
        throw UnsupportedOperationException()
    }

    override fun getProvisionRequest(): MosqueDetailState {
        throw IllegalStateException()
    }

    /**
     * Always reports crypto type 1, whatever has been called before.
     */
    override fun getCryptoType(): Int {
        return 1
    }

    /**
     * The listener is dropped, so no DRM events are ever delivered to it.
     */
    override fun setOnEventListener(listener: DrmEventListener) {
        // Dummy implementation — no-op
    }

    override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    override fun provideProvisionResponse(response: ByteArray) {
        throw IllegalStateException()
    }

    override fun queryKeyStatus(sessionId: ByteArray): Map<*, *>? {
        throw IllegalStateException()
    }

    override fun requiresSecureDecoder(mimeType: String, sessionId: ByteArray): Boolean {
        throw IllegalStateException()
    }

    /**
     * Teardown calls such as closeSession and release do nothing, so cleanup paths can run without
     * failing.
     */
    override fun closeSession(sessionId: ByteArray) {
        // Dummy implementation — no-op
    }

    override fun track(id: Int, type: Int): TrackOutput? {
        throw UnsupportedOperationException()
    }

    /**
     * Copies the configuration's fields into a new FrameworkOpenHelper on every call; nothing is
     * cached between calls.
     */
    override fun createHelper(configuration: OpenHelperConfiguration): OpenHelper? {
        return FrameworkOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.allowDataLoss,
            configuration.multiInstance
        )
    }

    /**
     * Maps each known code to its name; 9 and any other unlisted code keep the initial empty
     * message.
     */
    override fun onResultReceived(code: Int, data: Serializable?) {
        var message: String? = ""
        when (code) {
            1 -> message = "RESULT_INSTALL_SUCCESS"
            2 -> message = "RESULT_ALREADY_INSTALLED"
            3 -> message = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> message = "RESULT_NOT_WRITABLE"
            5 -> message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> message = "RESULT_IO_EXCEPTION"
            8 -> message = "RESULT_PARSE_EXCEPTION"
            10 -> message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        }
        when (code) {
            // Codes 6, 7 and 8 log at error level and cast data to Throwable, so for them data
            // must be a Throwable or null or the cast throws.
            6, 7, 8 -> Log.e("ProfileInstaller", message, data as Throwable?)
            else -> Log.d("ProfileInstaller", message)
        }
    }

    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Always throws, so any caller trying to open a session receives a checked MediaDrmException
     * instead of an id.
     */
    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun release() {
        // Dummy implementation — no-op
    }

    companion object {
        @JvmField
        var instance: DummyMediaDrm? = null

        /**
         * Writes the text into a fresh TextBuffer and lets PathParser.toPath build the result,
         * passing normalize straight through.
         */
        @JvmStatic
        fun encodeUtf8(fileSource: String, normalize: Boolean): ValueCallback {
            val delimiter = PathParser.delimiter
            val valueCallback = TextBuffer()
            valueCallback.writeText(fileSource)
            return PathParser.toPath(valueCallback, normalize)
        }

        /**
         * A random UUID is generated per call, so two entries for the same destination still get
         * distinct ids; the last constructor argument is passed as null.
         */
        @JvmStatic
        fun createNavBackStackEntry(
            context: Context?,
            destination: NavDestination,
            bundle: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModel: NavControllerViewModel?
        ): NavBackStackEntry {
            val uuid = UUID.randomUUID().toString()
            return NavBackStackEntry(context, destination, bundle, hostLifecycleState, viewModel, uuid, null)
        }

        @JvmStatic
        fun createFromStyle(context: Context, styleResId: Int): DummyMediaDrm {
            // A styleResId of 0 fails here with IllegalArgumentException, before any attributes
            // are read.
            Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            var obtainStyledAttributes = context.obtainStyledAttributes(styleResId, StyleableAttrs.calendarItem)
            // Attribute indexes 0, 2, 1 and 3 become left, top, right and bottom in that order,
            // with 0 as the default for each missing value.
            var leftOffset = obtainStyledAttributes.getDimensionPixelOffset(0, 0)
            var dimensionPixelOffset: Int = obtainStyledAttributes.getDimensionPixelOffset(2, 0)
            var dimensionPixelOffset2: Int = obtainStyledAttributes.getDimensionPixelOffset(1, 0)
            var dimensionPixelOffset3: Int = obtainStyledAttributes.getDimensionPixelOffset(3, 0)
            val rect = Rect(leftOffset, dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3)
            PrayerTimesAction.getColorStateList(context, obtainStyledAttributes, 4)
            PrayerTimesAction.getColorStateList(context, obtainStyledAttributes, 9)
            PrayerTimesAction.getColorStateList(context, obtainStyledAttributes, 7)
            obtainStyledAttributes.getDimensionPixelSize(
                8,
                0
            )
            FieldState.builder(
                context,
                obtainStyledAttributes.getResourceId(5, 0),
                obtainStyledAttributes.getResourceId(6, 0),
                AbsoluteSize(0)
            ).build()
            // Recycling must follow every read from the array; rect already holds copied ints, so
            // the checks below still work after this.
            obtainStyledAttributes.recycle()
            val drm = DummyMediaDrm()
            // Each side of rect is checked with checkNonNegative; the returned instance carries
            // none of the style values.
            Preconditions.checkNonNegative(rect.left)
            Preconditions.checkNonNegative(rect.top)
            Preconditions.checkNonNegative(rect.right)
            Preconditions.checkNonNegative(rect.bottom)
            return drm
        }

        /**
         * Kotlin's toString on a null File gives the text "null", which is then encoded without
         * normalization.
         */
        @JvmStatic
        fun fileSource(file: File?): ValueCallback {
            val byteString = ValueCallback.separator
            val path = file.toString()
            return encodeUtf8(path, false)
        }
    }
}
