package app.quran.ui

/** The reciter row of the settings: the reciter catalogue's type. */
typealias Reciter = app.reciter.ReciterData
