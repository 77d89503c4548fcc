// registrars: stand-in for the marker of a Firebase component registrar entry under its renamed name.
package registrars

interface ComponentRegistrarEntry
