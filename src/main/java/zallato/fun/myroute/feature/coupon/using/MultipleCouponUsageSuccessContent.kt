package zallato.`fun`.myroute.feature.coupon.using

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.MultipleCouponUsageSuccessViewModel
import app.ui8.AppTheme
import jp.co.toyota.myroute.R

/**
 * The success screen after coupons of a set were used together: the coupon, the shop and facility where they were used,
 * how many, the benefit and until when; its button goes back to the coupon home.
 */
@Composable
fun MultipleCouponUsageSuccessContent(viewModel: MultipleCouponUsageSuccessViewModel, navigateToHomeCoupon: () -> Unit) {
    val state by viewModel.uiState.collectAsState()
    val success = state?.successData ?: return
    AppTheme {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.ma_coupon_used), style = MaterialTheme.typography.h5)
            listOfNotNull(success.subTitle, success.couponName, success.shopName, success.facilityName).forEach { Text(it) }
            Text(stringResource(R.string.ma_type_number_of_coupon) + " " + success.usedNumber)
            success.benefitText?.let { Text(it, Modifier.padding(top = 8.dp)) }
            success.expireDate?.let { Text(it) }
            Button(onClick = navigateToHomeCoupon, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                Text(stringResource(R.string.ma_common_close))
            }
        }
    }
}
