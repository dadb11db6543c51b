package app.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri

// Mode 0 opens the website, any other mode starts a support e-mail.
class OpenLinkAction(val context: Context, val mode: Int) : Function0<Unit> {
    /**
     * Only 0 opens the website; every other value, negatives included, sends a mailto intent.
     */
    override operator fun invoke() = when (mode) {
        0 -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app-site.example")))
        else -> context.startActivity(Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:support@app-site.example") })
    }
}
