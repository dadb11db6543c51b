/*
 * Implements a two-argument callback whose behavior callbackIndex selects. Indices 0, 1 and 2
 * treat owner as a NavController and turn the arguments into a route string. Every other index
 * treats owner as a MushafViewModel and loads ayahs in its coroutine scope. Arguments are untyped,
 * so a caller passing the wrong types gets a ClassCastException.
 */
package app.model

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import com.braverix.app.ui.quran.mushaf.MushafViewModel
import kotlinx.coroutines.launch
import java.net.URLEncoder

/**
 * As a function type, an instance can be passed wherever a (Any?, Any?) -> Unit lambda is
 * expected.
 */
class NavCallback(val owner: Any?, val callbackIndex: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {

         // A null surah opens the Quran tab route. Otherwise a missing verse defaults to 1, so (2,
         // null) builds "BASE?surahId=2&verseId=1".
         if (callbackIndex == 0) {
            val navController = owner as NavController
            val surahId = p1 as Int?
            val verseId = p2 as Int?
            val route = if (surahId != null) {
                "${QuranItem.instance.label}?surahId=$surahId&verseId=${verseId ?: 1}"
            } else QuranItem.instance.label
            // NavDestinationConfig(24) is cast to the options-builder function type, so it must
            // implement that type or the cast throws.
            navController.navigate(route, NavDestinationConfig(24) as NavOptionsBuilder.() -> Unit)
        }
        else  if (callbackIndex == 1) {
             val key =(p1 as String)
             val title =(p2 as String)
             val navController = owner as NavController

             // The dua_detail key puts title into the path without encoding. Other keys encode
             // both parts, so ("morning", "Morning Duas") gives
             // "dua_contexts/morning?title=Morning+Duas".
             if (key == "dua_detail") {
                 navController.navigate(  "dua_detail/$title")
             } else {
             navController.navigate(   "dua_contexts/${URLEncoder.encode(key, "UTF-8")}?title=${URLEncoder.encode(title, "UTF-8")}")
        }
        }
        else if (callbackIndex == 2) {
                 // Both values are UTF-8 URL-encoded so that spaces and reserved characters
                 // survive as path and query segments.
                 val contextId = p1 as String
                 val contextTitle = p2 as String
                 (owner as NavController).navigate( "dua_list/${URLEncoder.encode(contextId, "UTF-8")}?title=${URLEncoder.encode(contextTitle, "UTF-8")}")
          } else {
            owner as MushafViewModel
            val ayahId = p1 as Int
            val pageIndex = p2 as Int
            // viewModelScope cancels the load when the view model is cleared. pageIndex is shifted
            // by one, so pageIndex 0 requests page 1.
            owner.viewModelScope.launch {
                owner.fetchAyahsByPageFromDb(ayahId, pageIndex + 1)
            }

        }
    }
}
