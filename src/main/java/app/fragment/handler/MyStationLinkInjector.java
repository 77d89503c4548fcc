/*
 * Empty interface that kind 0 of BaseInjectFragment casts the component to.
 */
package app.fragment.handler;

public interface MyStationLinkInjector
{
}
