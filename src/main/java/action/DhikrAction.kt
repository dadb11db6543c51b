package action

/** What the dhikr category screen asks of DhikrViewModel.onAction. */
interface DhikrAction
