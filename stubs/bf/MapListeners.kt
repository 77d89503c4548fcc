// bf names that app.gateway.ResultWrapper calls: the map's marker listeners under their renamed names (a_2 info window
// adapter, d_2 info-window click, e_2 info-window long click, i_2 marker click, j_2 marker drag).
package bf

import com.google.android.gms.maps.model.p_2

interface a_2 { fun e(marker: p_2): android.view.View?; fun n(marker: p_2): android.view.View? }
interface d_2 { fun q(marker: p_2) }
interface e_2 { fun b(marker: p_2) }
interface i_2 { fun d(marker: p_2): Boolean }
interface j_2 { fun f(marker: p_2); fun g(marker: p_2); fun p(marker: p_2) }
