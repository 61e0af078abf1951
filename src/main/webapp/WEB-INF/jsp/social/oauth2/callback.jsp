<%-- Retour OAuth : donne le jeton "accessToken" au champ "domOrigin" du formulaire qui a ouvert la fenêtre, puis la ferme --%>
<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" session="false" import="org.apache.commons.lang3.StringEscapeUtils" %>
<%@ taglib prefix="social" uri="http://www.ixtevo.fr/social" %>
<%
    String accessToken = (String) request.getAttribute("accessToken");
    String domOrigin = (String) request.getAttribute("domOrigin");
%>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><social:message key="SOCIAL.OAUTH.TITRE"/></title></head>
<body>
<% if (accessToken == null) { %>
    <p><social:message key="SOCIAL.OAUTH.JETON.AUCUN"/></p>
<% } else { %>
    <p><social:message key="SOCIAL.OAUTH.JETON.OBTENU"/> <code id="accessToken"><%= StringEscapeUtils.escapeHtml4(accessToken) %></code></p>
    <script>
        var champs = window.opener ? window.opener.document.getElementsByName("<%= StringEscapeUtils.escapeEcmaScript(domOrigin) %>") : [];
        if (champs.length > 0) {
            champs[0].value = "<%= StringEscapeUtils.escapeEcmaScript(accessToken) %>";
            window.close();
        }
    </script>
<% } %>
</body>
</html>
