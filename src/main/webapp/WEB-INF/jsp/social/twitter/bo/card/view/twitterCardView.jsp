<%-- Carte Twitter, vue back-office : aperçu de son titre et de ses réglages --%>
<%@ include file="/WEB-INF/jsp/social/common/imports.jspf" %>
<% String reseau = "Twitter"; %>
<%@ include file="/WEB-INF/jsp/social/common/apercu.jspf" %>
