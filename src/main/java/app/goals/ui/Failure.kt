package app.goals.ui

/** A failed result; [value] is what failed (read by CaseFunction case 18). */
class Failure(val value: Throwable)
