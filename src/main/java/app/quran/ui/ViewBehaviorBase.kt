package app.quran.ui

/** The reader events' base under the name the event classes here extend. */
typealias ViewBehaviorBase = event.QuranEvent
