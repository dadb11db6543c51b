package app.ui.layout

typealias SpacerHelper = app.ui.components.SpacerHelper
