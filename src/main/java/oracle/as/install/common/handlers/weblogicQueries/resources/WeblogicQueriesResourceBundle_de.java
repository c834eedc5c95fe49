/*
 * Supplies German text for installer messages about reaching an administration server and checking
 * home directories, instance and component names, domains, patches and the JVM mode. Each text is
 * keyed by a message code plus an -ERR, -CAUSE or -ACTION suffix. ResourceBundle.getBundle chooses
 * this class for a German locale because of the _de suffix on the base name. ListResourceBundle
 * then calls getContents to obtain the key/value pairs held in the static contents table. Callers
 * read entries with getString or getObject, and any text containing {0} takes one argument in
 * MessageFormat syntax, which the caller supplies.
 */
package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

/**
 * Inherits all lookup logic from ListResourceBundle, which turns the pair array into a key map on
 * the first lookup. A key absent here is passed to the parent bundle that getBundle links in,
 * normally the less specific locale bundle; MissingResourceException is thrown only if no bundle
 * in that chain has the key. Because lookups go through the map, the order of rows in the table
 * has no effect, so a code listed out of numeric order is found just like its neighbours.
 */
public class WeblogicQueriesResourceBundle_de extends ListResourceBundle {

  /**
   * Returns the pairs ListResourceBundle reads to build its lookup map: each row is a two-element
   * array whose first element is the String key and second the value. ListResourceBundle throws
   * NullPointerException when a row has a null key or value, so every row added here must carry
   * both. An empty string is a legal value: for the two ACTION keys that map to "", getString
   * returns "" rather than raising MissingResourceException, so callers get an empty action line
   * instead of a lookup failure.
   */
  protected Object[][] getContents() {
    // Hands back the shared static array itself, with no copy made here. ListResourceBundle reads
    // it when the bundle first needs its lookup map and answers later requests from that map, so
    // the texts a bundle instance serves are those the array held when that map was built.
    // Returning the same table from every call also means every instance of this class draws on
    // identical data.
    return contents;
  }

  /**
   * Each row pairs a code key with its German text, and most codes have ERR, CAUSE and ACTION rows
   * grouped together. Values come back exactly as written, including leading or trailing spaces
   * such as those at the start of the INST-11502 texts. When {0} appears more than once, as in
   * INST-07260-CAUSE, every occurrence takes the same argument. For example,
   * MessageFormat.format(getString("INST-07282-CAUSE"), "Instanz") yields "Das angegebene
   * Instanz-Standardverzeichnis ist nicht vorhanden". By contrast, getString("INST-07243-ACTION")
   * needs no argument and returns "Geben Sie einen gültigen Hostnamen ein". No text contains an
   * apostrophe, which MessageFormat would treat as a quote character.
   */
  public static final Object[][] contents =

  {
   {
    "INST-07240-ERR", "Fehler beim Abrufen der {0}-Komponenten von Oracle WebLogic Administration Server."
    },
   {
    "INST-07240-CAUSE", "Fehler beim Abrufen der {0}-Komponenten von Oracle WebLogic Administration Server."
    },
   {
    "INST-07240-ACTION",
     "Prüfen Sie die angegebenen Zugangsdaten. Stellen Sie sicher, dass Oracle WebLogic Administration Server hochgefahren ist und dass Hostname, Port, Benutzername und Administrationskennwort richtig sind."
   },
   {
    "INST-07241-ERR", "Fehler beim Herstellen der Verbindung zu Oracle WebLogic Administration Server"
    },
   {
    "INST-07241-CAUSE",
     "Verbindung zu Oracle WebLogic Administration Server konnte nicht hergestellt werden. Die eingegebenen Zugangsdaten sind null oder enthalten ungültige Zeichen"
   },
   {
    "INST-07241-ACTION",
     "Stellen Sie sicher, dass der Middleware-Administrationsserver hochgefahren ist und dass Hostname, Port, Benutzername und Administrationskennwort korrekt sind"
   },
   {
    "INST-07242-ERR", "Fehler beim Herstellen der Verbindung zu Oracle WebLogic Administration Server"
    },
   {
    "INST-07242-CAUSE",
     "Verbindung zu Oracle WebLogic Administration Server konnte nicht hergestellt werden."
   },
   {
    "INST-07242-ACTION",
     "Stellen Sie sicher, dass der Oracle Middleware-Administrationsserver hochgefahren ist und Hostname, Port, Benutzername und Administrationskennwort korrekt sind"
   },
   {
    "INST-07243-ERR", "Verbindung zu Oracle WebLogic Administration Server konnte nicht hergestellt werden. Hostname fehlt."
    },
   {
    "INST-07243-CAUSE", "Verbindung zu Oracle WebLogic Administration Server konnte nicht hergestellt werden. Hostname fehlt."
    },
   {
    "INST-07243-ACTION", "Geben Sie einen gültigen Hostnamen ein"
    },
   {
    "INST-07244-ERR", "Verbindung zu Oracle WebLogic Administration Server konnte nicht hergestellt werden. Portnummer fehlt."
    },
   {
    "INST-07244-CAUSE", "Verbindung zu Oracle WebLogic Administration Server konnte nicht hergestellt werden. Portnummer fehlt."
    },
   {
    "INST-07244-ACTION", "Geben Sie einen gültigen Port ein"
    },
   {
    "INST-07245-ERR", "Verbindung zu Oracle WebLogic Administration Server konnte nicht hergestellt werden. Admin-Benutzername fehlt."
    },
   {
    "INST-07245-CAUSE", "Verbindung zu Oracle WebLogic Administration Server konnte nicht hergestellt werden. Admin-Benutzername fehlt."
    },
   {
    "INST-07245-ACTION", "Geben Sie einen gültigen Admin-Benutzernamen ein"
    },
   {
    "INST-07246-ERR", "Fehler beim Überprüfen des {0}-Standardverzeichnisses"
    },
   {
    "INST-07246-CAUSE", "Geben Sie einen gültigen Wert für das {0}-Standardverzeichnis ein"
    },
   {
    "INST-07246-ACTION", ""
    },
   {
    "INST-07247-ERR", "Fehler beim Überprüfen des {0}-Standardverzeichnisses"
    },
   {
    "INST-07247-CAUSE", "Der angegebene Speicherort des {0}-Standardverzeichnisses ist nicht gültig oder fehlt"
    },
   {
    "INST-07247-ACTION", "Geben Sie ein gültiges {0}-Standardverzeichnis ein"
    },
   {
    "INST-07248-ERR", "Fehler beim Überprüfen des {0}-Standardverzeichnisses"
    },
   {
    "INST-07248-CAUSE", "Das festgelegte {0}-Standardverzeichnis ist kein gültiger Speicherort"
    },
   {
    "INST-07248-ACTION", "Geben Sie ein gültiges {0}-Standardverzeichnis ein"
    },
   {
    "INST-11502-ERR", " OEPE-Version ist nicht das richtige OEPE für diese Version von OSB. 1.8 wurde erwartet, {0} wurde gefunden"
    },
   {
    "INST-11502-CAUSE", " OEPE-Version ist nicht das richtige OEPE für diese Version von OSB. 1.8 wurde erwartet, {0} wurde gefunden"
    },
   {
    "INST-11502-ACTION", "Geben Sie ein gültiges OEPE Home-Verzeichnis an"
    },
   {
    "INST-07249-ERR", "Fehler beim Überprüfen des {0}-Standardverzeichnisses"
    },
   {
    "INST-07249-CAUSE",
     "Bei der Validierung des Speicherorts des {0}-Standardverzeichnisses ist ein unerwarteter Fehler aufgetreten"
   },
   {
    "INST-07249-ACTION", "Überprüfen Sie die Werte"
    },
   {
    "INST-07250-ERR",
     "Fehler beim Validieren des Middleware-Standardverzeichnisses und des WebLogic-Standardverzeichnisses"
   },
   {
    "INST-07250-CAUSE",
     "Angegebenes WebLogic-Standardverzeichnis ist nicht dem angegebenen Middleware-Standardverzeichnis zugeordnet"
   },
   {
    "INST-07250-ACTION",
     "Geben Sie ein WebLogic-Standardverzeichnis ein, das dem angegebenen Oracle Middleware-Standardverzeichnis zugeordnet ist"
   },
   {
    "INST-07251-ERR",
     "Fehler beim Validieren des Middleware-Standardverzeichnisses und des WebLogic-Standardverzeichnisses"
   },
   {
    "INST-07251-CAUSE",
     "Bei der Validierung des Oracle Middleware-Standardverzeichnisses und des WebLogic-Standardverzeichnisses ist ein unerwarteter Fehler aufgetreten"
   },
   {
    "INST-07251-ACTION", "Überprüfen Sie die Werte"
    },
   {
    "INST-07252-ERR",
     "Fehler beim Ermitteln des Middleware-Standardverzeichnisses und des WebLogic-Standardverzeichnisses"
   },
   {
    "INST-07252-CAUSE",
     "Beim Ermitteln des Oracle Middleware-Standardverzeichnisses und des WebLogic-Standardverzeichnisses ist ein unerwarteter Fehler aufgetreten"
   },
   {
    "INST-07252-ACTION", "Überprüfen Sie die Werte"
    },
   {
    "INST-07253-ERR", "Fehler beim Überprüfen des Instanznamens"
    },
   {
    "INST-07253-CAUSE", "Der festgelegte Instanzname ist kein gültiger Instanzname"
    },
   {
    "INST-07253-ACTION",
     "Geben Sie einen gültigen Instanznamen ein, der mit dem festgelegten Instanzstandardverzeichnis verknüpft ist"
   },
   {
    "INST-07254-ERR", "Fehler beim Überprüfen des Instanznamens"
    },
   {
    "INST-07254-CAUSE", "Bei der Validierung des Instanznamens ist ein unerwarteter Fehler aufgetreten"
    },
   {
    "INST-07254-ACTION", "Überprüfen Sie die Werte"
    },
   {
    "INST-07255-ERR", "Fehler beim Überprüfen des Instanznamens"
    },
   {
    "INST-07255-CAUSE", "Instanzname ist falsch"
    },
   {
    "INST-07255-ACTION", "Geben Sie einen gültigen Wert für den Instanznamen ein"
    },
   {
    "INST-07256-ERR", "Fehler beim Überprüfen des {0}-Komponentennamens"
    },
   {
    "INST-07256-CAUSE", "Validierung des Komponententyps nicht erfolgreich"
    },
   {
    "INST-07256-ACTION", "Geben Sie einen gültigen Wert für den {0}-Komponentennamen ein"
    },
   {
    "INST-07257-ERR", "Fehler beim Überprüfen des Komponententyps"
    },
   {
    "INST-07257-CAUSE", "Validierung des Komponententyps nicht erfolgreich"
    },
   {
    "INST-07257-ACTION", "Geben Sie einen gültigen Wert für den Komponententyp ein"
    },
   {
    "INST-07258-ERR", "Fehler beim Überprüfen des Komponentennamens"
    },
   {
    "INST-07258-CAUSE", "Bei der Validierung des Komponentennamens ist ein unerwarteter Fehler aufgetreten"
    },
   {
    "INST-07258-ACTION", "Prüfen Sie den Speicherort des Instanzstandardverzeichnisses"
    },
   {
    "INST-07259-ERR", "Fehler beim Überprüfen des {0}-Komponentennamens"
    },
   {
    "INST-07259-CAUSE", "Der angegebene Wert für den {0}-Komponentennamen ist bereits vorhanden"
    },
   {
    "INST-07259-ACTION", "Geben Sie einen anderen Wert an"
    },
   {
    "INST-07260-ERR", "Fehler beim Überprüfen des {0}-Komponentennamens"
    },
   {
    "INST-07260-CAUSE", "Angegebener Wert für den {0}-Komponentennamen ist ungültig. Unter INST_HOME/config/{0} ist bereits ein Verzeichnis mit demselben Namen vorhanden"
    },
   {
    "INST-07260-ACTION", "Geben Sie einen anderen Wert an"
    },
   {
    "INST-07261-ERR", "Fehler beim Überprüfen des Komponentennamens"
    },
   {
    "INST-07261-CAUSE", "Der festgelegte Komponentenname ist kein gültiger Komponentenname"
    },
   {
    "INST-07261-ACTION", "Geben sie einen gültigen Komponentennamen ein, der mit der angegebenen Instanz verknüpft ist"
    },
   {
    "INST-07262-ERR", "Fehler bei der Überprüfung der Instanzdetails in der Domain"
    },
   {
    "INST-07262-CAUSE", "Angegebene Instanzdetails sind ungültig"
    },
   {
    "INST-07262-ACTION",
     "Geben Sie einen gültigen Instanznamen ein, der in der Domain verfügbar ist. Stellen Sie sicher, dass das eingegebene Instanzstandardverzeichnis mit dem Instanznamen verknüpft ist."
   },
   {
    "INST-07263-ERR", "Fehler beim Überprüfen des Instanznamens"
    },
   {
    "INST-07263-CAUSE", "Angegebener Instanzname ist ungültig"
    },
   {
    "INST-07263-ACTION", "Geben Sie einen in der Domain vorhandenen gültigen Instanznamen ein."
    },
   {
    "INST-07264-ERR", "Fehler bei der Überprüfung der Instanzdetails in der Domain"
    },
   {
    "INST-07264-CAUSE", "Bei der Validierung der Instanzdetails ist ein unerwarteter Fehler aufgetreten"
    },
   {
    "INST-07264-ACTION", "Überprüfen Sie die Werte. Überprüfen Sie den Instanznamen und das Instanzstandardverzeichnis"
    },
   {
    "INST-07265-ERR", "Fehler beim Überprüfen des Instanznamens"
    },
   {
    "INST-07265-CAUSE", "Bei der Validierung des Instanznamens ist ein unerwarteter Fehler aufgetreten"
    },
   {
    "INST-07265-ACTION", "Überprüfen Sie die Werte und den Instanznamen."
    },
   {
    "INST-07266-ERR", "Fehler beim Überprüfen des Komponentennamens in der Domain"
    },
   {
    "INST-07266-CAUSE", "Der angegebene {0}-Komponentenname ist bereits in der Domain vorhanden"
    },
   {
    "INST-07266-ACTION", "Geben Sie einen anderen Wert an"
    },
   {
    "INST-07267-ERR", "Fehler beim Überprüfen des Komponentennamens in der Domain"
    },
   {
    "INST-07267-CAUSE", "Bei der Validierung des Komponentennamens ist ein unerwarteter Fehler aufgetreten"
    },
   {
    "INST-07267-ACTION", "Überprüfen Sie die Werte. Überprüfen Sie den Komponentennamen"
    },
   {
    "INST-07268-ERR", "Fehler beim Überprüfen des Komponentennamens in der Domain"
    },
   {
    "INST-07268-CAUSE", "Angegebener {0}-Komponentenname ist in der Domain nicht vorhanden"
    },
   {
    "INST-07268-ACTION", "Geben Sie einen vorhandenen Komponentennamen ein"
    },
   {
    "INST-07269-ERR", "Fehler beim Abrufen der Standardwerte für den Instanznamen und den Instanzspeicherort"
    },
   {
    "INST-07269-CAUSE",
     "Beim Abrufen der Standardwerte für Instanzname und Instanzspeicherort ist ein unerwarteter Fehler aufgetreten"
   },
   {
    "INST-07269-ACTION", "Überprüfen Sie die Werte, und versuchen Sie es erneut"
    },
   {
    "INST-07270-ERR", "Fehler beim Überprüfen des Instanznamens in der Domain"
    },
   {
    "INST-07270-CAUSE", "Der angegebene Instanzname ist in der Domain bereits vorhanden"
    },
   {
    "INST-07270-ACTION", "Geben Sie einen anderen Wert an"
    },
   {
    "INST-07271-ERR", "Fehler beim Überprüfen des Instanznamens in der Domain"
    },
   {
    "INST-07271-CAUSE", "Bei der Validierung des Instanznamens ist ein unerwarteter Fehler aufgetreten"
    },
   {
    "INST-07271-ACTION", "Überprüfen Sie die Werte und den Instanznamen."
    },
   {
    "INST-07272-ERR", "Fehler beim Abrufen der Komponentennamen aus dem Instanzstandardverzeichnis"
    },
   {
    "INST-07272-CAUSE",
     "Beim Ermitteln der Komponentennamen im Instanzstandardverzeichnis ist ein unerwarteter Fehler aufgetreten"
   },
   {
    "INST-07272-ACTION", "Überprüfen Sie die Werte und das Instanzstandardverzeichnis"
    },
   {
    "INST-07273-ERR",
     "Fehler beim Abrufen der Komponentennamen eines angegebenen Komponententyps aus dem Instanzstandardverzeichnis"
   },
   {
    "INST-07273-CAUSE",
     "Beim Ermitteln der Komponentennamen eines bestimmten Komponententyps im Instanzstandardverzeichnis ist ein unerwarteter Fehler aufgetreten"
   },
   {
    "INST-07273-ACTION", "Überprüfen Sie die Werte und das Instanzstandardverzeichnis"
    },
   {
    "INST-07275-ERR", "Fehler beim Überprüfen des {0}-Standardverzeichnisses"
    },
   {
    "INST-07275-CAUSE", "Das festgelegte {0}-Standardverzeichnis verfügt nicht über Lese-/Schreibberechtigungen"
    },
   {
    "INST-07275-ACTION", "Geben Sie Lese-/Schreibberechtigungen für das {0}-Standardverzeichnis an"
    },
   {
    "INST-07276-ERR", "Fehler beim Überprüfen des {0}-Standardverzeichnisses"
    },
   {
    "INST-07276-CAUSE", "Geben Sie einen gültigen Wert für das {0}-Standardverzeichnis ein"
    },
   {
    "INST-07276-ACTION", ""
    },
   {
    "INST-07277-ERR", "Fehler beim Validieren des {0}-Namens"
    },
   {
    "INST-07277-CAUSE", "Der angegebene {0}-Name ist entweder nicht gültig oder das Verzeichnis ist nicht leer"
    },
   {
    "INST-07277-ACTION", "Geben Sie einen gültigen {0}-Namen ein, oder stellen Sie sicher, dass das {0}-Verzeichnis leer ist"
    },
   {
    "INST-07278-ERR", "Fehler beim Überprüfen des {0}-Standardverzeichnisses"
    },
   {
    "INST-07278-CAUSE", "Für das angegebene {0}-Standardverzeichnis besteht keine Lese-/Schreibberechtigung"
    },
   {
    "INST-07278-ACTION", "Geben Sie Lese-/Schreibberechtigungen für das festgelegte {0}-Standardverzeichnis an"
    },
   {
    "INST-07279-ERR", "Fehler beim Überprüfen des {0}-Standardverzeichnisses"
    },
   {
    "INST-07279-CAUSE",
     "Bei der Validierung des Speicherorts des {0}-Standardverzeichnisses ist ein unerwarteter Fehler aufgetreten"
   },
   {
    "INST-07279-ACTION", "Überprüfen Sie die Werte"
    },
   {
    "INST-07280-ERR", "Fehler beim Überprüfen der Domainzugangsdaten"
    },
   {
    "INST-07280-CAUSE", "Geben Sie einen gültigen Wert für den MBean-Namen ein"
    },
   {
    "INST-07281-ERR", "Fehler beim Überprüfen der Domainzugangsdaten"
    },
   {
    "INST-07281-CAUSE", "{0} ist in der angegebenen Domain nicht eingerichtet"
    },
   {
    "INST-07281-ACTION", "Geben Sie eine Domain ein, in der {0} eingerichtet ist"
    },
   {
    "INST-07282-ERR", "Fehler beim Überprüfen des {0}-Standardverzeichnisses"
    },
   {
    "INST-07282-CAUSE", "Das angegebene {0}-Standardverzeichnis ist nicht vorhanden"
    },
   {
    "INST-07282-ACTION", "Geben Sie einen vorhandenen Speicherort für das {0}-Standardverzeichnis an"
    },
   {
    "INST-07286-ERR", "Fehler beim Validieren des Middleware-Standardverzeichnisses"
    },
   {
    "INST-07286-CAUSE",
     "Das angegebene Oracle Middleware Home verfügt nicht über die Mindestversion {0} von WebLogic Server. Wenn die Version falsch ist, kann die Konfiguration mit WebLogic Server nicht erfolgreich verlaufen."
   },
   {
    "INST-07286-ACTION",
     "Geben Sie ein Oracle Middleware Home an, das über WebLogic Server mit der Mindestversion {0} verfügt, oder führen Sie ein Upgrade von WebLogic Server auf {0} oder eine höhere Version durch, bevor Sie die Installation erneut starten."
   },
   {
    "INST-07287-ERR", "Fehler beim Herstellen der Verbindung zu Oracle WebLogic Administration Server"
    },
   {
    "INST-07287-CAUSE", "Verbindung zu Oracle WebLogic Administration Server konnte nicht hergestellt werden. Server wird nicht ausgeführt."
    },
   {
    "INST-07287-ACTION", "Stellen Sie sicher, dass der Middleware Administration Server hochgefahren ist"
    },
   {
    "INST-07288-ERR", "Fehler beim Herstellen der Verbindung zu Oracle WebLogic Administration Server"
    },
   {
    "INST-07288-CAUSE",
     "Verbindung zu Oracle WebLogic Administration Server konnte nicht hergestellt werden. Benutzername/Kennwort ungültig"
   },
   {
    "INST-07288-ACTION", "Geben Sie einen gültigen Benutzernamen und ein gültiges Kennwort ein"
    },
   {
    "INST-07289-ERR", "Fehler beim Validieren von WebLogic-Server-Directory"
    },
   {
    "INST-07289-CAUSE", "Das angegebene WebLogic-Server-Directory ist nicht gültig oder leer"
    },
   {
    "INST-07289-ACTION", "Geben Sie ein gültiges WebLogic-Server-Directory ein"
    },
   {
    "INST-07302-ERR", "Fehler beim Validieren der Domain"
    },
   {
    "INST-07302-CAUSE", "Angegebene Domain kann nicht für die Konfiguration \"Cluster einblenden\" verwendet werden"
    },
   {
    "INST-07302-ACTION", "Geben Sie eine Domain mit Clustern an"
    },
   {
    "INST-07303-ERR", "Fehler beim Validieren der Domain"
    },
   {
    "INST-07303-CAUSE", "Angegebene Domain kann nicht für die Konfiguration \"Domain erweitern\" verwendet werden"
    },
   {
    "INST-07303-ACTION", "Geben Sie eine Domain an, bei der mindestens eine Komponente nicht konfiguriert ist"
    },
   {
    "INST-07404-ERR", "Fehler beim Validieren des Oracle Home"
    },
   {
    "INST-07404-CAUSE", "Angegebener Wert für das Oracle Home ist Null"
    },
   {
    "INST-07404-ACTION", "Geben Sie den korrekten Namen für das Oracle Home an"
    },
   {
    "INST-07405-ERR", "Fehler beim Validieren des Oracle Home"
    },
   {
    "INST-07405-CAUSE", "Das angegebene Oracle Home stimmt nicht mit dem Oracle Home der Domain überein"
    },
   {
    "INST-07405-ACTION", "Geben Sie denselben Oracle Home-Namen wie für das Oracle Home der Domain an "
    },
   {
    "INST-07406-ERR", "Fehler beim Überprüfen des {0}-Standardverzeichnisses"
    },
   {
    "INST-07406-CAUSE", "Angegebenes {0}-Standardverzeichnis ist ungültig oder leer"
    },
   {
    "INST-07406-ACTION", "Geben Sie ein gültiges {0}-Standardverzeichnis ein"
    },
   {
    "INST-07407-ERR", "Fehler beim Ermitteln der Rechnerplattform oder der JVM-Bits."
    },
   {
    "INST-07407-CAUSE", "Die Rechnerplattform oder die JVM-Bits können nicht ermittelt werden."
    },
   {
    "INST-07407-ACTION", "Stellen Sie sicher, dass die Rechnerplattform und JVM unterstützt werden."
    },
   {
    "INST-07408-ERR", "Das Produkt kann nicht auf einer 32-Bit-JVM auf einem 64-Bit-Rechner installiert oder konfiguriert werden."
    },
   {
    "INST-07408-CAUSE", "Das Produkt kann nicht auf einer 32-Bit-JVM auf einem 64-Bit-Rechner installiert oder konfiguriert werden."
    },
   {
    "INST-07408-ACTION", "Stellen Sie sicher, dass Sie das Produkt in einem unterstützten Modus installieren und konfigurieren."
    },
   {
    "INST-07537-ERR", "Die WebLogic-Serverprozesse werden noch ausgeführt."
    },
   {
    "INST-07537-CAUSE", "Kann nicht installiert werden, während WebLogic-Prozesse ausgeführt werden."
    },
   {
    "INST-07537-ACTION", "Vergewissern Sie sich, dass der Knotenmanager und die WebLogic-Server vor der Installation heruntergefahren werden."
    },
   {
    "INST-07540-ERR", "Fehler beim Validieren des Middleware-Standardverzeichnisses"
    },
   {
    "INST-07540-CAUSE", "Patch {0} ist im Middleware Home nicht verfügbar."
    },
   {
    "INST-07540-ACTION", "Geben Sie einen gültigen Speicherort für das Middleware Home ein."
    },
   {
    "INST-07541-ERR", "Fehler beim Validieren des Middleware-Standardverzeichnisses"
    },
   {
    "INST-07541-CAUSE", "Patches {0} sind im Middleware Home nicht verfügbar."
    },
   {
    "INST-07541-ACTION", "Geben Sie einen gültigen Speicherort für das Middleware Home ein."
    }
  

    

  
  
   
  };
}
