package app.progress

// Clears the search query
private fun clearQueryAction(onQueryChange: (String) -> Unit) = { onQueryChange("") }
