// The setting that points the app's web addresses at a local server (written with the stand-ins in stubs/; the
// places in the app that give a URL read it). Unset, every address stays as the app gives it. With the system
// property braverix.serviceBase set to a base such as http://127.0.0.1:8080, "https://api.aladhan.com/v1/" becomes
// "http://127.0.0.1:8080/api.aladhan.com/v1/": the host becomes the first segment of the path.
// localserver.LocalServers.start() sets it.
package app.config

object ServiceUrls {
    const val PROPERTY = "braverix.serviceBase"

    @JvmStatic
    fun of(url: String): String {
        val base = System.getProperty(PROPERTY)?.trimEnd('/') ?: return url
        val rest = url.substringAfter("://", "")
        return if (rest.isEmpty()) url else "$base/$rest"
    }
}
