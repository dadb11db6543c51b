package app.ui.settings

typealias ClickHandler = AdhanClockSettingsHandler2
