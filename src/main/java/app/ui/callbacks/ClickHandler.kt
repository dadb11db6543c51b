package app.ui.callbacks

typealias ClickHandler = app.ui.settings.AdhanClockSettingsAction
