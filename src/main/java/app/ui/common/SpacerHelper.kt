package app.ui.common

typealias SpacerHelper = app.ui.components.SpacerHelper
