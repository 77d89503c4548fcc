package toyotawallet

/**
 * The wallet linking page's part of the fragment component (ToyotaWalletAuthFragment checks the component's type on
 * attach); nothing is injected into it.
 */
interface ToyotaWalletAuthFragmentInjector
