package agreement

/** The agreement fragments' entry points of the fragment component, under the names they cast it to (agreement2's markers). */
typealias ResidenceCountryComponentEntryPoint = agreement2.FacilityParcelCreator
typealias AgreementComponentEntryPoint = agreement2.CertificateInfoAdapter
