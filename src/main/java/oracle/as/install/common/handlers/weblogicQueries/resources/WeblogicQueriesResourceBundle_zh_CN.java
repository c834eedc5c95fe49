package oracle.as.install.common.handlers.weblogicQueries.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class when the requested locale is zh_CN, because the
 * class name carries that suffix after the base name. A key missing here is searched in the parent
 * bundles with shorter suffixes (zh, then the bare base name), if those exist. getString throws
 * MissingResourceException when no bundle in the chain has the key. For example,
 * getString("INST-07243-ACTION") finds the row whose first element is that key and returns its
 * second element without consulting a parent.
 */
public class WeblogicQueriesResourceBundle_zh_CN extends ListResourceBundle
{

  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle creates the bundle
   * class reflectively through such a constructor and loading fails if it cannot. No setup is
   * needed, since all data lives in the static contents array.
   */
  public WeblogicQueriesResourceBundle_zh_CN()
  {
    // Default Constructor
  }

  /**
   * Hands ListResourceBundle the key/value pairs it turns into its lookup map. That happens once,
   * on the first key access or getKeys call, and the map is cached for later calls. Row order does
   * not affect lookup, which is why INST-11502 can sit between INST-07248 and INST-07249. If two
   * rows shared a key, the later row would replace the earlier one in the map. A null key or value
   * in any row makes building the map throw NullPointerException.
   */
  protected Object[][] getContents()
  {
    // Returns the shared static array itself rather than a new one, so every instance of this
    // bundle reads the same rows.
    return contents;
  }

  /**
   * Each inner array is one row of exactly two elements, as ListResourceBundle expects: the String
   * key at index 0 and the String message at index 1. Values split with + across lines are single
   * constant strings, so the line breaks do not alter the text. The bundle returns a value
   * unchanged, so a {0} stays literal until a caller formats it. For instance,
   * java.text.MessageFormat.format(value, arg) puts arg at every {0}, so INST-07277-ACTION, which
   * has {0} twice, would show the same argument in both places. Blank lines and uneven indentation
   * between rows have no effect on the table.
   */
  public static final Object[][] contents =
    {
      {
        "INST-07240-ERR",
        "\u4ECE Oracle WebLogic Administration Server \u83B7\u53D6 " +
        "{0} \u7EC4\u4EF6\u65F6\u51FA\u9519" +
        "\u3002"},
      {
        "INST-07240-CAUSE",
        "\u4ECE Oracle WebLogic Administration Server \u83B7\u53D6 " +
        "{0} \u7EC4\u4EF6\u65F6\u51FA\u9519" +
        "\u3002"},
      {
        "INST-07240-ACTION",
        "\u68C0\u67E5\u7ED9\u5B9A\u7684\u8EAB\u4EFD\u8BC1\u660E\u3002" +
        "\u8BF7\u786E\u4FDD Oracle WebLogic Administration Server \u5DF2\u542F\u52A8, " +
        "\u5E76\u4E14\u4E3B\u673A\u540D, \u7AEF\u53E3, \u7528\u6237\u540D\u548C\u7BA1\u7406\u53E3\u4EE4\u6B63\u786E\u3002"},
      {
        "INST-07241-ERR",
        "\u83B7\u53D6\u4E0E Oracle WebLogic Administration Server \u7684\u8FDE\u63A5\u65F6\u51FA\u9519"
      },
      {
        "INST-07241-CAUSE",
        "\u65E0\u6CD5\u8FDE\u63A5\u5230 Oracle WebLogic Administration Server" +
        "\u3002\u8F93\u5165\u7684\u8EAB\u4EFD\u8BC1\u660E\u4E3A\u7A7A\u503C\u6216\u5305\u542B\u65E0\u6548\u5B57\u7B26"
      },
      {
        "INST-07241-ACTION",
        "\u8BF7\u786E\u4FDD Middleware Administration Server \u5DF2\u542F\u52A8," +
        " \u5E76\u4E14\u4E3B\u673A\u540D, \u7AEF\u53E3, \u7528\u6237\u540D\u548C\u7BA1\u7406\u53E3\u4EE4\u6B63\u786E"
      },
      {
        "INST-07242-ERR",
        "\u83B7\u53D6\u4E0E Oracle " +
        "WebLogic Administration Server \u7684\u8FDE\u63A5\u65F6\u51FA\u9519"},
      {
        "INST-07242-CAUSE",
        "\u65E0\u6CD5\u8FDE\u63A5\u5230 Oracle WebLogic Administration " +
        "Server\u3002"},
      {
        "INST-07242-ACTION",
        "\u8BF7\u786E\u4FDD Oracle Middleware Administration Server " +
        "\u5DF2\u542F\u52A8, \u5E76\u4E14\u4E3B\u673A\u540D, \u7AEF\u53E3, " +
        "\u7528\u6237\u540D\u548C\u7BA1\u7406\u53E3\u4EE4\u6B63\u786E"},
      {
        "INST-07243-ERR",
        "\u65E0\u6CD5\u8FDE\u63A5\u5230 Oracle WebLogic Administration Server" +
        "\u3002\u7F3A\u5C11\u4E3B\u673A\u540D\u3002"},
      {
        "INST-07243-CAUSE",
        "\u65E0\u6CD5\u8FDE\u63A5\u5230 Oracle WebLogic Administration " +
        "Server\u3002\u7F3A\u5C11\u4E3B\u673A\u540D\u3002"},
      {
        "INST-07243-ACTION",
        "\u8BF7\u8F93\u5165\u6709\u6548\u7684\u4E3B\u673A\u540D"},
      {
        "INST-07244-ERR",
        "\u65E0\u6CD5\u8FDE\u63A5\u5230 Oracle WebLogic Administration " +
        "Server\u3002\u7F3A\u5C11\u7AEF\u53E3\u53F7\u3002"},
      {
        "INST-07244-CAUSE",
        "\u65E0\u6CD5\u8FDE\u63A5\u5230 Oracle WebLogic Administration " +
        "Server\u3002\u7F3A\u5C11\u7AEF\u53E3\u53F7\u3002"},
      {
        "INST-07244-ACTION",
        "\u8F93\u5165\u6709\u6548\u7AEF\u53E3"},
      {
        "INST-07245-ERR",
        "\u65E0\u6CD5\u8FDE\u63A5\u5230 Oracle WebLogic Administration " +
        "Server\u3002\u7F3A\u5C11\u7BA1\u7406\u5458\u7528\u6237\u540D\u3002"},
      {
        "INST-07245-CAUSE",
        "\u65E0\u6CD5\u8FDE\u63A5\u5230 Oracle WebLogic Administration " +
        "Server\u3002\u7F3A\u5C11\u7BA1\u7406\u5458\u7528\u6237\u540D\u3002"},
      {
        "INST-07245-ACTION",
        "\u8F93\u5165\u6709\u6548\u7BA1\u7406\u5458\u7528\u6237\u540D"},
      {
        "INST-07246-ERR",
        "\u9A8C\u8BC1 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
      {
        "INST-07246-CAUSE",
        "\u8F93\u5165 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u7684\u6709\u6548\u503C"},
      {
          "INST-07246-ACTION",
          ""},
     {
        "INST-07247-ERR",
        "\u9A8C\u8BC1 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
      {
        "INST-07247-CAUSE",
        "\u6307\u5B9A\u7684 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65E0\u6548\u6216\u7F3A\u5C11\u8BE5\u4F4D\u7F6E"},
      {
          "INST-07247-ACTION",
          "\u8F93\u5165\u6709\u6548\u7684 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E"},
     {
        "INST-07248-ERR",
        "\u9A8C\u8BC1 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
     {
        "INST-07248-CAUSE",
        "\u6307\u5B9A\u7684 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u4E0D\u662F\u6709\u6548\u7684\u4F4D\u7F6E"},
      {
          "INST-07248-ACTION",
          "\u8F93\u5165\u6709\u6548\u7684 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E"},
    {
        "INST-11502-ERR",
        "\u5BF9\u4E8E\u6B64\u7248\u672C\u7684 OSB, OEPE \u7248\u672C\u4E0D\u662F\u6B63\u786E\u7684 OEPE\u3002\u5E94\u4E3A 1.8, \u627E\u5230\u7684\u662F {0}"},
     {
        "INST-11502-CAUSE",
        "\u5BF9\u4E8E\u6B64\u7248\u672C\u7684 OSB, OEPE \u7248\u672C\u4E0D\u662F\u6B63\u786E\u7684 OEPE\u3002\u5E94\u4E3A 1.8, \u627E\u5230\u7684\u662F {0}"},
      {
          "INST-11502-ACTION",
          "\u8F93\u5165\u6709\u6548\u7684 OEPE \u4E3B\u76EE\u5F55\u4F4D\u7F6E"},
     {
        "INST-07249-ERR",
        "\u9A8C\u8BC1 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
     {
        "INST-07249-CAUSE",
        "\u9A8C\u8BC1 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u671F\u95F4\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
      {
          "INST-07249-ACTION",
          "\u68C0\u67E5\u503C"},

      {
        "INST-07250-ERR",
        "\u9A8C\u8BC1\u4E2D\u95F4\u4EF6\u4E3B\u76EE\u5F55\u548C Weblogic \u4E3B\u76EE\u5F55\u65F6\u51FA\u9519"},
      {
          "INST-07250-CAUSE",
          "\u6307\u5B9A\u7684 WebLogic \u4E3B\u76EE\u5F55\u672A\u4E0E\u7ED9\u5B9A\u7684\u4E2D\u95F4\u4EF6\u4E3B\u76EE\u5F55\u5173\u8054"},
      {
        "INST-07250-ACTION",
        "\u8F93\u5165\u4E0E\u6307\u5B9A\u7684 Oracle Middleware \u4E3B\u76EE\u5F55\u5173\u8054\u7684 Weblogic \u4E3B\u76EE\u5F55"},
      {
        "INST-07251-ERR",
         "\u9A8C\u8BC1\u4E2D\u95F4\u4EF6\u4E3B\u76EE\u5F55\u548C Weblogic \u4E3B\u76EE\u5F55\u65F6\u51FA\u9519"},
      {
          "INST-07251-CAUSE",
          "\u9A8C\u8BC1 Oracle Middleware \u4E3B\u76EE\u5F55\u548C WebLogic \u4E3B\u76EE\u5F55\u671F\u95F4\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
      {
        "INST-07251-ACTION",
        "\u68C0\u67E5\u503C"},

        {
            "INST-07252-ERR",
            "\u83B7\u53D6\u9ED8\u8BA4\u4E2D\u95F4\u4EF6\u4E3B\u76EE\u5F55\u548C WebLogic \u4E3B\u76EE\u5F55\u65F6\u51FA\u9519"},
        {
            "INST-07252-CAUSE",
            "\u83B7\u53D6\u9ED8\u8BA4 Oracle Middleware \u4E3B\u76EE\u5F55\u548C WebLogic \u4E3B\u76EE\u5F55\u65F6\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
        {
          "INST-07252-ACTION",
          "\u68C0\u67E5\u503C"},

       {
         "INST-07253-ERR",
         "\u9A8C\u8BC1\u5B9E\u4F8B\u540D\u65F6\u51FA\u9519"},
       {
           "INST-07253-CAUSE",
           "\u6307\u5B9A\u7684\u5B9E\u4F8B\u540D\u4E0D\u662F\u6709\u6548\u7684\u5B9E\u4F8B\u540D"},
       {
           "INST-07253-ACTION",
           "\u8F93\u5165\u4E0E\u6307\u5B9A\u7684\u5B9E\u4F8B\u4E3B\u76EE\u5F55\u5173\u8054\u7684\u6709\u6548\u5B9E\u4F8B\u540D"},
       {
           "INST-07254-ERR",
           "\u9A8C\u8BC1\u5B9E\u4F8B\u540D\u65F6\u51FA\u9519"},
       {
           "INST-07254-CAUSE",
           "\u9A8C\u8BC1\u5B9E\u4F8B\u540D\u671F\u95F4\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
       {
         "INST-07254-ACTION",
         "\u68C0\u67E5\u503C"},

   {
      "INST-07255-ERR",
      "\u9A8C\u8BC1\u5B9E\u4F8B\u540D\u65F6\u51FA\u9519"},
    {
      "INST-07255-CAUSE",
      "\u5B9E\u4F8B\u540D\u4E0D\u6B63\u786E"},
    {
       "INST-07255-ACTION",
       "\u8BF7\u4E3A\u5B9E\u4F8B\u540D\u8F93\u5165\u6709\u6548\u503C"},

      {
          "INST-07256-ERR",
          "\u9A8C\u8BC1 {0} \u7EC4\u4EF6\u540D\u65F6\u51FA\u9519"},
      {
          "INST-07256-CAUSE",
          "\u7EC4\u4EF6\u7C7B\u578B\u7684\u9A8C\u8BC1\u5931\u8D25"},
      {
        "INST-07256-ACTION",
        "\u8BF7\u4E3A {0} \u7EC4\u4EF6\u540D\u8F93\u5165\u6709\u6548\u503C"},

      {
          "INST-07257-ERR",
          "\u9A8C\u8BC1\u7EC4\u4EF6\u7C7B\u578B\u65F6\u51FA\u9519"},
      {
          "INST-07257-CAUSE",
          "\u7EC4\u4EF6\u7C7B\u578B\u7684\u9A8C\u8BC1\u5931\u8D25"},
      {
        "INST-07257-ACTION",
        "\u8BF7\u4E3A\u7EC4\u4EF6\u7C7B\u578B\u8F93\u5165\u6709\u6548\u503C"},

      {
           "INST-07258-ERR",
           "\u9A8C\u8BC1\u7EC4\u4EF6\u540D\u65F6\u51FA\u9519"},
        {
           "INST-07258-CAUSE",
          "\u9A8C\u8BC1\u7EC4\u4EF6\u540D\u671F\u95F4\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
        {
         "INST-07258-ACTION",
         "\u9A8C\u8BC1\u5B9E\u4F8B\u4E3B\u76EE\u5F55\u4F4D\u7F6E"},

      {
          "INST-07259-ERR",
          "\u9A8C\u8BC1 {0} \u7EC4\u4EF6\u540D\u65F6\u51FA\u9519"},
      {
          "INST-07259-CAUSE",
          "\u4E3A {0} \u7EC4\u4EF6\u540D\u6307\u5B9A\u7684\u503C\u5DF2\u5B58\u5728"},
      {
         "INST-07259-ACTION",
         "\u8BF7\u63D0\u4F9B\u5176\u4ED6\u503C"},
        {
            "INST-07260-ERR",
            "\u9A8C\u8BC1 {0} \u7EC4\u4EF6\u540D\u65F6\u51FA\u9519"},
        {
            "INST-07260-CAUSE",
            "\u4E3A {0} \u7EC4\u4EF6\u540D\u6307\u5B9A\u7684\u503C\u65E0\u6548\u3002INST_HOME/config/{0} \u4E0B\u5DF2\u5B58\u5728\u540C\u540D\u76EE\u5F55"},
        {
        "INST-07260-ACTION",
         "\u8BF7\u63D0\u4F9B\u5176\u4ED6\u503C"},

      {
         "INST-07261-ERR",
         "\u9A8C\u8BC1\u7EC4\u4EF6\u540D\u65F6\u51FA\u9519"},
      {
          "INST-07261-CAUSE",
          "\u6307\u5B9A\u7684\u7EC4\u4EF6\u540D\u4E0D\u662F\u6709\u6548\u7684\u7EC4\u4EF6\u540D"},
      {
         "INST-07261-ACTION",
         "\u8F93\u5165\u4E0E\u6307\u5B9A\u5B9E\u4F8B\u5173\u8054\u7684\u6709\u6548\u7EC4\u4EF6\u540D"},

        {
          "INST-07262-ERR",
          "\u9A8C\u8BC1\u57DF\u4E2D\u7684\u5B9E\u4F8B\u8BE6\u7EC6\u8D44\u6599\u65F6\u51FA\u9519"},
        {
            "INST-07262-CAUSE",
            "\u6307\u5B9A\u7684\u5B9E\u4F8B\u8BE6\u7EC6\u8D44\u6599\u65E0\u6548"},
        {
           "INST-07262-ACTION",
           "\u8F93\u5165\u5728\u57DF\u4E2D\u53EF\u7528\u7684\u6709\u6548\u5B9E\u4F8B\u540D\u3002\u786E\u4FDD\u8F93\u5165\u7684\u5B9E\u4F8B\u4E3B\u76EE\u5F55\u4E0E\u5B9E\u4F8B\u540D\u76F8\u5173\u8054\u3002"},

        {
            "INST-07263-ERR",
            "\u9A8C\u8BC1\u5B9E\u4F8B\u540D\u65F6\u51FA\u9519"},
        {
            "INST-07263-CAUSE",
            "\u6307\u5B9A\u7684\u5B9E\u4F8B\u540D\u65E0\u6548"},
        {
           "INST-07263-ACTION",
           "\u8F93\u5165\u5728\u57DF\u4E2D\u53EF\u7528\u7684\u6709\u6548\u5B9E\u4F8B\u540D\u3002"},

        {
          "INST-07264-ERR",
          "\u9A8C\u8BC1\u57DF\u4E2D\u7684\u5B9E\u4F8B\u8BE6\u7EC6\u8D44\u6599\u65F6\u51FA\u9519"},
        {
            "INST-07264-CAUSE",
            "\u9A8C\u8BC1\u5B9E\u4F8B\u8BE6\u7EC6\u8D44\u6599\u671F\u95F4\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
        {
           "INST-07264-ACTION",
           "\u68C0\u67E5\u503C\u3002\u9A8C\u8BC1\u5B9E\u4F8B\u540D\u548C\u5B9E\u4F8B\u4E3B\u76EE\u5F55\u4F4D\u7F6E"},

           {
                "INST-07265-ERR",
                "\u9A8C\u8BC1\u5B9E\u4F8B\u540D\u65F6\u51FA\u9519"},
            {
                "INST-07265-CAUSE",
                "\u9A8C\u8BC1\u5B9E\u4F8B\u540D\u671F\u95F4\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
            {
               "INST-07265-ACTION",
               "\u68C0\u67E5\u503C\u3002\u9A8C\u8BC1\u5B9E\u4F8B\u540D"},

         {
              "INST-07266-ERR",
              "\u9A8C\u8BC1\u57DF\u4E2D\u7684\u7EC4\u4EF6\u540D\u65F6\u51FA\u9519"},
          {
              "INST-07266-CAUSE",
              "\u57DF\u4E2D\u5DF2\u5B58\u5728\u6307\u5B9A\u7684 {0} \u7EC4\u4EF6\u540D"},
          {
             "INST-07266-ACTION",
             "\u8BF7\u63D0\u4F9B\u5176\u4ED6\u503C"},


       {
           "INST-07267-ERR",
           "\u9A8C\u8BC1\u57DF\u4E2D\u7684\u7EC4\u4EF6\u540D\u65F6\u51FA\u9519"},
       {
           "INST-07267-CAUSE",
           "\u9A8C\u8BC1\u7EC4\u4EF6\u540D\u671F\u95F4\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
       {
               "INST-07267-ACTION",
               "\u68C0\u67E5\u503C\u3002\u9A8C\u8BC1\u7EC4\u4EF6\u540D"},

         {
              "INST-07268-ERR",
              "\u9A8C\u8BC1\u57DF\u4E2D\u7684\u7EC4\u4EF6\u540D\u65F6\u51FA\u9519"},
          {
              "INST-07268-CAUSE",
              "\u57DF\u4E2D\u4E0D\u5B58\u5728\u6307\u5B9A\u7684 {0} \u7EC4\u4EF6\u540D"},
          {
                  "INST-07268-ACTION",
                  "\u8F93\u5165\u73B0\u6709\u7EC4\u4EF6\u540D"},

          {
              "INST-07269-ERR",
              "\u83B7\u53D6\u5B9E\u4F8B\u540D\u548C\u5B9E\u4F8B\u4F4D\u7F6E\u7684\u9ED8\u8BA4\u503C\u65F6\u51FA\u9519"},
          {
              "INST-07269-CAUSE",
              "\u83B7\u53D6\u5B9E\u4F8B\u540D\u548C\u5B9E\u4F8B\u4F4D\u7F6E\u7684\u9ED8\u8BA4\u503C\u65F6\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
          {
                  "INST-07269-ACTION",
                  "\u8BF7\u68C0\u67E5\u503C, \u7136\u540E\u91CD\u8BD5"},

         {
              "INST-07270-ERR",
              "\u9A8C\u8BC1\u57DF\u4E2D\u7684\u5B9E\u4F8B\u540D\u65F6\u51FA\u9519"},
          {
              "INST-07270-CAUSE",
              "\u57DF\u4E2D\u5DF2\u5B58\u5728\u6307\u5B9A\u7684\u5B9E\u4F8B\u540D"},
          {
             "INST-07270-ACTION",
             "\u8BF7\u63D0\u4F9B\u5176\u4ED6\u503C"},

       {
           "INST-07271-ERR",
           "\u9A8C\u8BC1\u57DF\u4E2D\u7684\u5B9E\u4F8B\u540D\u65F6\u51FA\u9519"},
       {
           "INST-07271-CAUSE",
           "\u9A8C\u8BC1\u5B9E\u4F8B\u540D\u671F\u95F4\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
       {
               "INST-07271-ACTION",
               "\u68C0\u67E5\u503C\u3002\u9A8C\u8BC1\u5B9E\u4F8B\u540D"},

       {
           "INST-07272-ERR",
           "\u4ECE\u5B9E\u4F8B\u4E3B\u76EE\u5F55\u83B7\u53D6\u7EC4\u4EF6\u540D\u65F6\u51FA\u9519"},
       {
           "INST-07272-CAUSE",
           "\u4ECE\u5B9E\u4F8B\u4E3B\u76EE\u5F55\u83B7\u53D6\u7EC4\u4EF6\u540D\u65F6\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
       {
           "INST-07272-ACTION",
           "\u68C0\u67E5\u503C\u3002\u9A8C\u8BC1\u5B9E\u4F8B\u4E3B\u76EE\u5F55\u4F4D\u7F6E"},

       {
           "INST-07273-ERR",
           "\u4ECE\u5B9E\u4F8B\u4E3B\u76EE\u5F55\u83B7\u53D6\u7ED9\u5B9A\u7EC4\u4EF6\u7C7B\u578B\u7684\u7EC4\u4EF6\u540D\u79F0\u65F6\u51FA\u9519"},
       {
           "INST-07273-CAUSE",
           "\u4ECE\u5B9E\u4F8B\u4E3B\u76EE\u5F55\u83B7\u53D6\u7ED9\u5B9A\u7EC4\u4EF6\u7C7B\u578B\u7684\u7EC4\u4EF6\u540D\u65F6\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
       {
           "INST-07273-ACTION",
           "\u68C0\u67E5\u503C\u3002\u9A8C\u8BC1\u5B9E\u4F8B\u4E3B\u76EE\u5F55\u4F4D\u7F6E"},

       {
           "INST-07275-ERR",
           "\u9A8C\u8BC1 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
        {
           "INST-07275-CAUSE",
           "\u6307\u5B9A\u7684 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u6CA1\u6709\u8BFB/\u5199\u6743\u9650"},
        {
           "INST-07275-ACTION",
           "\u8BF7\u63D0\u4F9B {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u7684\u8BFB/\u5199\u6743\u9650"},

      {
           "INST-07276-ERR",
           "\u9A8C\u8BC1 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
        {
           "INST-07276-CAUSE",
           "\u8F93\u5165 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u7684\u6709\u6548\u503C"},
        {
           "INST-07276-ACTION",
          ""},

      {
          "INST-07277-ERR",
          "\u9A8C\u8BC1 {0} \u540D\u79F0\u65F6\u51FA\u9519"},
       {
          "INST-07277-CAUSE",
          "\u6307\u5B9A\u7684{0}\u540D\u79F0\u65E0\u6548\u6216\u8005\u4F4D\u7F6E\u4E0D\u4E3A\u7A7A"},
       {
          "INST-07277-ACTION",
          "\u8BF7\u8F93\u5165\u6709\u6548\u7684{0}\u540D\u79F0\u6216\u786E\u4FDD{0}\u76EE\u5F55\u4E3A\u7A7A"},

       {
          "INST-07278-ERR",
          "\u9A8C\u8BC1 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
        {
           "INST-07278-CAUSE",
           "\u6307\u5B9A\u7684 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u6CA1\u6709\u8BFB/\u5199\u6743\u9650"},
        {
            "INST-07278-ACTION",
            "\u8BF7\u63D0\u4F9B\u6307\u5B9A\u7684 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u7684\u8BFB/\u5199\u6743\u9650"},

        {
          "INST-07279-ERR",
          "\u9A8C\u8BC1 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
        {
           "INST-07279-CAUSE",
          "\u9A8C\u8BC1 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u671F\u95F4\u51FA\u73B0\u610F\u5916\u9519\u8BEF"},
        {
           "INST-07279-ACTION",
           "\u68C0\u67E5\u503C"},

        {
            "INST-07280-ERR",
            "\u9A8C\u8BC1\u57DF\u8EAB\u4EFD\u8BC1\u660E\u65F6\u51FA\u9519"},
        {
           "INST-07280-CAUSE",
           "\u8BF7\u4E3A Mbean \u540D\u79F0\u8F93\u5165\u6709\u6548\u503C"},

         {
           "INST-07281-ERR",
           "\u9A8C\u8BC1\u57DF\u8EAB\u4EFD\u8BC1\u660E\u65F6\u51FA\u9519"},
        {
           "INST-07281-CAUSE",
           "\u6307\u5B9A\u7684\u57DF\u4E2D\u672A\u8BBE\u7F6E{0}"},
        {
            "INST-07281-ACTION",
            "\u8F93\u5165\u8BBE\u7F6E\u4E86{0}\u7684\u57DF"},



         {
            "INST-07282-ERR",
            "\u9A8C\u8BC1 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
         {
            "INST-07282-CAUSE",
            "\u6307\u5B9A\u7684 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u4E0D\u5B58\u5728"},
         {
            "INST-07282-ACTION",
            "\u8BF7\u63D0\u4F9B\u73B0\u6709\u7684 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E"},




        {
            "INST-07286-ERR",
            "\u9A8C\u8BC1\u4E2D\u95F4\u4EF6\u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
        {
           "INST-07286-CAUSE",
           "\u6307\u5B9A\u7684 Oracle Middleware \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u6CA1\u6709\u7248\u672C\u6700\u4F4E\u4E3A {0} \u7684 WebLogic Server\u3002\u5982\u679C\u7248\u672C\u4E0D\u6B63\u786E, \u5219\u5C06\u65E0\u6CD5\u914D\u7F6E WebLogic Server\u3002"},
        {
            "INST-07286-ACTION",
            "\u8BF7\u63D0\u4F9B\u5305\u542B\u7248\u672C\u6700\u4F4E\u4E3A {0} \u7684 WebLogic Server \u7684 Oracle Middleware \u4E3B\u76EE\u5F55\u4F4D\u7F6E, \u6216\u8005\u5C06 WebLogic Server \u5347\u7EA7\u5230 {0} \u6216\u66F4\u9AD8\u7248\u672C, \u7136\u540E\u91CD\u65B0\u5F00\u59CB\u5B89\u88C5\u3002"},


        {
            "INST-07287-ERR",
            "\u83B7\u53D6\u4E0E Oracle WebLogic Administration Server \u7684\u8FDE\u63A5\u65F6\u51FA\u9519"
        },
        {
            "INST-07287-CAUSE",
            "\u65E0\u6CD5\u8FDE\u63A5\u5230 Oracle WebLogic Administration Server" +
            "\u3002\u670D\u52A1\u5668\u672A\u5728\u8FD0\u884C\u3002"
        },
        {
            "INST-07287-ACTION",
            "\u8BF7\u786E\u4FDD Middleware Administration Server \u5DF2\u542F\u52A8"
        },


        {
            "INST-07288-ERR",
            "\u83B7\u53D6\u4E0E Oracle WebLogic Administration Server \u7684\u8FDE\u63A5\u65F6\u51FA\u9519"
        },
        {
            "INST-07288-CAUSE",
            "\u65E0\u6CD5\u8FDE\u63A5\u5230 Oracle WebLogic Administration Server" +
            "\u3002\u7528\u6237\u540D/\u53E3\u4EE4\u65E0\u6548"
        },
        {
            "INST-07288-ACTION",
            "\u8F93\u5165\u6709\u6548\u7684\u7528\u6237\u540D\u548C\u53E3\u4EE4"
        },


        {
            "INST-07289-ERR",
            "\u9A8C\u8BC1 Weblogic Server \u76EE\u5F55\u65F6\u51FA\u9519"
        },
        {
            "INST-07289-CAUSE",
            "\u6307\u5B9A\u7684 Weblogic Server \u76EE\u5F55\u65E0\u6548\u6216\u4E3A\u7A7A"
        },
        {
            "INST-07289-ACTION",
            "\u8BF7\u8F93\u5165\u6709\u6548\u7684 Weblogic Server \u76EE\u5F55"
        },

            {
                "INST-07302-ERR",
                "\u9A8C\u8BC1\u57DF\u65F6\u51FA\u9519"},
            {
               "INST-07302-CAUSE",
               "\u6307\u5B9A\u7684\u57DF\u4E0D\u80FD\u7528\u4E8E\u201C\u6269\u5C55\u96C6\u7FA4\u201D\u914D\u7F6E"},
            {
               "INST-07302-ACTION",
               "\u6307\u5B9A\u5177\u6709\u96C6\u7FA4\u7684\u57DF"},

         {
            "INST-07303-ERR",
            "\u9A8C\u8BC1\u57DF\u65F6\u51FA\u9519"},
         {
            "INST-07303-CAUSE",
            "\u6307\u5B9A\u7684\u57DF\u4E0D\u80FD\u7528\u4E8E\u201C\u6269\u5C55\u57DF\u201D\u914D\u7F6E"},
         {
            "INST-07303-ACTION",
            "\u6307\u5B9A\u81F3\u5C11\u5177\u6709\u4E00\u4E2A\u672A\u914D\u7F6E\u7684\u7EC4\u4EF6\u7684\u57DF"},

       {
          "INST-07404-ERR",
          "\u9A8C\u8BC1 Oracle \u4E3B\u76EE\u5F55\u65F6\u51FA\u9519"},
       {
          "INST-07404-CAUSE",
          "\u6307\u5B9A\u7684 Oracle \u4E3B\u76EE\u5F55\u503C\u4E3A\u7A7A\u503C"},
       {
          "INST-07404-ACTION",
          "\u6307\u5B9A\u6B63\u786E\u7684 Oracle \u4E3B\u76EE\u5F55\u540D"},

       {
           "INST-07405-ERR",
           "\u9A8C\u8BC1 Oracle \u4E3B\u76EE\u5F55\u65F6\u51FA\u9519"},
        {
           "INST-07405-CAUSE",
           "\u6307\u5B9A\u7684 Oracle \u4E3B\u76EE\u5F55\u4E0E\u57DF Oracle \u4E3B\u76EE\u5F55\u4E0D\u5339\u914D "},
        {
           "INST-07405-ACTION",
           "\u6307\u5B9A\u4E0E\u57DF Oracle \u4E3B\u76EE\u5F55\u7684\u540D\u79F0\u76F8\u540C\u7684 Oracle \u4E3B\u76EE\u5F55\u540D "},

        {
           "INST-07406-ERR",
           "\u9A8C\u8BC1 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
        {
          "INST-07406-CAUSE",
           "\u6307\u5B9A\u7684 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65E0\u6548\u6216\u4E3A\u7A7A"},
        {
            "INST-07406-ACTION",
            "\u8F93\u5165\u6709\u6548\u7684 {0} \u4E3B\u76EE\u5F55\u4F4D\u7F6E"},

       {
           "INST-07407-ERR",
           "\u68C0\u6D4B\u8BA1\u7B97\u673A\u5E73\u53F0\u6216 JVM \u4F4D\u65F6\u51FA\u9519\u3002"},
       {
          "INST-07407-CAUSE",
           "\u65E0\u6CD5\u68C0\u6D4B\u8BA1\u7B97\u673A\u5E73\u53F0\u6216 JVM \u4F4D\u3002"},
       {
           "INST-07407-ACTION",
           "\u786E\u4FDD\u652F\u6301\u8BE5\u8BA1\u7B97\u673A\u5E73\u53F0\u548C JVM\u3002"},

       {
          "INST-07408-ERR",
          "\u65E0\u6CD5\u5728 64 \u4F4D\u8BA1\u7B97\u673A\u4E0A\u5B89\u88C5\u6216\u914D\u7F6E 32 \u4F4D JVM \u4E0A\u7684\u4EA7\u54C1\u3002"},
       {
         "INST-07408-CAUSE",
          "\u65E0\u6CD5\u5728 64 \u4F4D\u8BA1\u7B97\u673A\u4E0A\u5B89\u88C5\u6216\u914D\u7F6E 32 \u4F4D JVM \u4E0A\u7684\u4EA7\u54C1\u3002"},
       {
          "INST-07408-ACTION",
          "\u8BF7\u786E\u4FDD\u5728\u652F\u6301\u7684\u6A21\u5F0F\u4E2D\u5B89\u88C5\u548C\u914D\u7F6E\u4EA7\u54C1\u3002"},

       {
          "INST-07537-ERR",
          "WebLogic Server \u8FDB\u7A0B\u4ECD\u5728\u8FD0\u884C\u3002"},
       {
         "INST-07537-CAUSE",
          "\u65E0\u6CD5\u5728 WebLogic \u8FDB\u7A0B\u6B63\u5728\u8FD0\u884C\u65F6\u5B89\u88C5\u3002"},
       {
          "INST-07537-ACTION",
          "\u8BF7\u786E\u4FDD\u5728\u5B89\u88C5\u524D\u5173\u95ED\u8282\u70B9\u7BA1\u7406\u5668\u548C WebLogic Server\u3002"},

		        {
		          "INST-07540-ERR",
		          "\u9A8C\u8BC1\u4E2D\u95F4\u4EF6\u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
		        {
		           "INST-07540-CAUSE",
		           "\u8865\u4E01\u7A0B\u5E8F{0}\u5728\u4E2D\u95F4\u4EF6\u4E3B\u76EE\u5F55\u4E2D\u4E0D\u53EF\u7528\u3002"},
		        {
		           "INST-07540-ACTION",
		           "\u8F93\u5165\u6709\u6548\u7684\u4E2D\u95F4\u4EF6\u4E3B\u76EE\u5F55\u4F4D\u7F6E"},

                        {
                              "INST-07541-ERR",
                              "\u9A8C\u8BC1\u4E2D\u95F4\u4EF6\u4E3B\u76EE\u5F55\u4F4D\u7F6E\u65F6\u51FA\u9519"},
                            {
                               "INST-07541-CAUSE",
                               "\u8865\u4E01\u7A0B\u5E8F{0}\u5728\u4E2D\u95F4\u4EF6\u4E3B\u76EE\u5F55\u4E2D\u4E0D\u53EF\u7528\u3002"},
                            {
                               "INST-07541-ACTION",
                               "\u8F93\u5165\u6709\u6548\u7684\u4E2D\u95F4\u4EF6\u4E3B\u76EE\u5F55\u4F4D\u7F6E"}
    };
}
