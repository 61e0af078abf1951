<%-- Carte, fragment d'édition back-office : un champ par propriété JSON de FacebookCardBean --%>
<%@ include file="/WEB-INF/jsp/social/common/imports.jspf" %>
<%@ include file="/WEB-INF/jsp/social/common/champs.jspf" %>
<% FacebookCardBean carte = (FacebookCardBean) cardViewModel.getCardBean(); %>
<%= texte("Titre", "title", carte.getTitle()) %>
<%= texte("Page (vide : me)", "iduser", carte.getIduser()) %>
