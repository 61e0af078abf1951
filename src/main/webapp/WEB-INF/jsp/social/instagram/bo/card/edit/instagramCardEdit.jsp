<%-- Carte, fragment d'édition back-office : un champ par propriété JSON de InstagramCardBean --%>
<%@ include file="/WEB-INF/jsp/social/common/imports.jspf" %>
<%@ include file="/WEB-INF/jsp/social/common/champs.jspf" %>
<% InstagramCardBean carte = (InstagramCardBean) cardViewModel.getCardBean(); %>
<%= texte("Titre", "title", carte.getTitle()) %>
<%= texte("Utilisateur (vide : self)", "iduser", carte.getIduser()) %>
