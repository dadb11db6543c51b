package drawable

import android.os.Handler
import android.os.Looper

/** Creates a [Handler] bound to the main looper. */
internal object MainHandlerProvider : () -> Handler {
    /**
     * Each call returns a new Handler whose posts run on the main thread.
     */
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
