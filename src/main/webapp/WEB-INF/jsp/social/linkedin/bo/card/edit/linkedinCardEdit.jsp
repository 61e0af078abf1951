<%-- Carte, fragment d'édition back-office : un champ par propriété JSON de LinkedinCardBean --%>
<%@ include file="/WEB-INF/jsp/social/common/imports.jspf" %>
<%@ include file="/WEB-INF/jsp/social/common/champs.jspf" %>
<% LinkedinCardBean carte = (LinkedinCardBean) cardViewModel.getCardBean(); %>
<%= texte("Titre", "title", carte.getTitle()) %>
<%= texte("Compagnie", "iduser", carte.getIduser()) %>
