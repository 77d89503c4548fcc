package paymentcompleted

/** The entry point of the fragment component (app.di5.FragmentComponent) that the payment completed screen casts it to. */
interface PaymentCompletedGeneratedComponent
