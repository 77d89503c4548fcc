package benefitnotice

/**
 * The benefit notice dialog's part of the fragment component (BenefitNoticeDialog checks the component's type on
 * attach); nothing is injected into it.
 */
interface BenefitNoticeDialogGeneratedComponent
