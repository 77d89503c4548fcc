/*
 * Two pager tags, LIST and GROUP, with no behavior attached to either value.
 */
package zallato.`fun`.myroute.feature.base.model.mycollection

enum class SelectCollectionPagerTag
{
    LIST, GROUP
}
