/*
 * Saves the chosen language code as a preference, then applies the same code as the application
 * locale list and logs the change.
 */
package app.more

import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.braverix.app.ui.more.MoreViewModel

    suspend fun LanguageUpdate(moreViewModel: MoreViewModel, it: AppLanguage) {
        // Update language preference
        moreViewModel.settingsRepository.saveLanguage(it.code)

        // Update app locale
        val localeList = LocaleListCompat.forLanguageTags(it.code)
        // forLanguageTags reads the code as BCP 47 language tags.
        AppCompatDelegate.setApplicationLocales(localeList)

        Log.d("MoreViewModel", "Language changed to: ${it.code} (${it.name})")
    }
