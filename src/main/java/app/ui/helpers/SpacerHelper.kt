package app.ui.helpers

typealias SpacerHelper = app.ui.components.SpacerHelper
