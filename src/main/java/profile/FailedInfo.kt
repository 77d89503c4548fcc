package profile

/**
 * What a failed profile or two-step auth response leaves with ProfileException beside its message;
 * the profile mapper gives it no fields.
 */
class FailedInfo
