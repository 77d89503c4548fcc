// wo: Navigation's NavArgsLazy (a fragment's navArgs()) under its renamed name CampaignRepository: the args class is read from the producer's bundle on first use.
package wo

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class CampaignRepository(navArgsClass: KClass<out NavArgs>, argumentProducer: () -> Any?) :
    Lazy<NavArgs> by NavArgsLazy(navArgsClass as KClass<NavArgs>, { argumentProducer() as Bundle })
