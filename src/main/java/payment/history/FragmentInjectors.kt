package payment.history

/** Entry points of the fragment component (app.di5.FragmentComponent) that this package's fragments cast it to. */
interface Category
interface CategoryCollectBlock
interface CertificateInfoAdapter
interface FailureDetail
interface IndexedCollector
interface PaymentHistoryDetailEntryPoint
